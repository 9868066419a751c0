/*
 * A possibly rotated ellipse with centre (x|y), semi-axes a and b and a rotation w in degrees. It
 * is drawn by rotating an axis-aligned Ellipse2D about its centre, and distance is measured by
 * turning the point back the opposite way. Shifting moves the centre. Scaling about a point moves
 * the centre and multiplies both semi-axes by the absolute factor. The label sits at the centre.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

public class Ellipse extends Punktmenge
  {
  // Attribute
  double x, y, a, b, w;

  // Konstruktoren
  Ellipse(String nn, double xx, double yy, double aa, double bb, double ww, int tt)
    { super(nn, tt); x = xx; y = yy; a = aa; b = bb; w = ww;}

  /**
   * Unrotated ellipse with line type typL.
   */
  Ellipse(String nn, double xx, double yy, double aa, double bb)
    { this(nn, xx, yy, aa, bb, 0, typL); }

  Ellipse()
    { this("", 0, 0, 0, 0, 0, typL);}

  // überlagerte Methoden
  Punktmenge kopie()
    {
    Ellipse e = new Ellipse(name, x, y, a, b, w, typ);
    // kopierenNach copies the members held by Punktmenge.
    kopierenNach(e);
    return e;
    }

  double abstand(double xx, double yy)
    {
    Point2D.Double pp = new Point2D.Double(xx, yy);
    AffineTransform T =
      AffineTransform.getRotateInstance(-w * DEG, x, y);
    // Punkt in Koordinatensystem mit Ursprung (x|y) und ohne Drehung
    Point2D.Double p1 = new Point2D.Double();
    T.transform(pp, p1);
    xx = (p1.x - x) / a;
    yy = (p1.y - y) / b;
    double d = xx * xx + yy * yy - 1;
    // Not a Euclidean distance but sqrt(|u² + v² − 1|) in normalised coordinates, which is 0 on
    // the curve. Example: centre (0|0), a 2, b 1, point (4|0) gives u 2, v 0 and a result of about
    // 1.73.
    return Math.sqrt(Math.abs(d));
    }

  double[] positionBeschriftung(double xx)
    {
    return new double[] {x, y};
    }

  void setzenPos12(double[] d)
    {}

  public String toString()
    {
    String s = super.toString();
    s += "; x=" + x + "; y=" + y + "; a=" + a + "; b=" + b;
    s += "; w=" + w;
    return s;
    }

  String toLatex()
    {
    String s = "\\rput" + klammer(w) + klammer(x, y) +
	"{\\psellipse" + klammer(a, b) + "}";
    return s;
    }

  void zeichnen(Graphics2D g)
    {
    g.setStroke(stift[typ]);
    g.setColor(aktiv() ? Color.red : FARBE[farbe]);
    // Type 0 is left out of print output and drawn light grey on screen unless it is active.
    if (typ == 0)
      {
      if (G2D.drucker)
        return;
      if (!aktiv())
        g.setColor(Color.lightGray);
      }
    // Zeichnen der nicht gedrehten Ellipse
    Shape s = new Ellipse2D.Double(x - a, y - b, 2 * a, 2 * b);
    // Transformation, um diese Ellipse im Gegenuhrzeigersinn um den
    // Mittelpunkt um den Drehwinkel w zu drehen
    AffineTransform T =
      AffineTransform.getRotateInstance(w * DEG, x, y);
    // Rotates counterclockwise about the centre, matching the negative angle used in abstand.
    s = T.createTransformedShape(s);
    // Einzeichnen der gedrehten Ellipse
    g.draw(s);
    }

  // andere Methoden
  void anpassenMpHaWi(Punkt m, double xx, double yy, double ww)
    { if (m == null) return; x = m.x; y = m.y; a = xx; b = yy; w = ww; }

  void verschieben(double dx, double dy)
    { x += dx; y += dy; }

  void skalieren(double x0, double y0, double f)
    {
    x = x0 + f * (x - x0);
    y = y0 + f * (y - y0);
    // abs keeps the semi-axes positive for a negative factor. Example: f −2 maps a 3 to 6, and the
    // centre is reflected through (x0|y0).
    a = Math.abs(f * a);
    b = Math.abs(f * b);
    }
  }
