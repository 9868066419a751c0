import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/**
 * Hyperbel with centre (x|y), semi-axes a and b, turned about the centre by w degrees.
 */
public class Hyperbel extends Punktmenge
  {
  // Attribute
  double x, y, a, b, w;

  // Konstruktoren
  Hyperbel(String nn, double xx, double yy, double aa, double bb, double ww, int tt)
    { super(nn, tt); x = xx; y = yy; a = aa; b = bb; w = ww;}

  Hyperbel(String nn, double xx, double yy, double aa, double bb)
    { this(nn, xx, yy, aa, bb, 0, typL); }

  Hyperbel()
    { this("", 0, 0, 0, 0, 0, typL);}

  // überlagerte Methoden
  Punktmenge kopie()
    {
    Hyperbel h = new Hyperbel(name, x, y, a, b, w, typ);
    kopierenNach(h);
    return h;
    }

  /**
   * Not a Euclidean distance, as for Ellipse: the point is turned back by w, the coordinates are
   * divided by a and b, and sqrt|u²-v²-1| is returned, which is 0 on the curve.
   */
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
    double d = xx * xx - yy * yy - 1;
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
    return "";
    }

  void zeichnen(Graphics2D g)
    {
    g.setStroke(stift[typ]);
    g.setColor(aktiv() ? Color.red : FARBE[farbe]);
    // Type 0 is skipped when G2D.drucker is set. On screen it is drawn light gray unless active.
    if (typ == 0)
      {
      if (G2D.drucker)
        return;
      if (!aktiv())
        g.setColor(Color.lightGray);
      }
    // Jeder Punkt des gezeichneten Bereichs liegt höchstens r vom Mittelpunkt entfernt, also
    // genügt für beide Äste v = -r .. r längs der Halbachse b
    double r = Math.hypot(Math.max(x - Appl.xMin, Appl.xMax - x),
                          Math.max(y - Appl.yMin, Appl.yMax - y));
    int n = Funktion.breite;
    // Zeichnen der nicht gedrehten Hyperbel, beide Äste als Streckenzug
    Path2D.Double s = new Path2D.Double();
    for (int ast = -1; ast <= 1; ast += 2)
      for (int i = 0; i <= n; i++)
        {
        double v = r * (2. * i / n - 1);
        double u = ast * a * Math.sqrt(1 + v * v / (b * b));
        if (i == 0)
          s.moveTo(x + u, y + v);
        else
          s.lineTo(x + u, y + v);
        }
    // Drehung im Gegenuhrzeigersinn um den Mittelpunkt um den Drehwinkel w
    AffineTransform T =
      AffineTransform.getRotateInstance(w * DEG, x, y);
    g.draw(T.createTransformedShape(s));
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
    a = Math.abs(f * a);
    b = Math.abs(f * b);
    }
  }
