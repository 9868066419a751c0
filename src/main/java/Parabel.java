/*
 * Models a parabola with vertex (x, y), shape parameter par and rotation w in degrees, whose
 * points in the unrotated frame satisfy x minus vertex x = 2*par*(y minus vertex y)². Drawing and
 * distance both use this rotated-frame form; moving and scaling change only the vertex and par,
 * never w.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class Parabel extends Punktmenge {
  double x, y;	//	Scheitelpunkt
  double par;	// Formparameter
  double w;	// Winkel in Grad

  Parabel(String name, double x, double y, double par, double w, int typ) {
    super(name, typ);
    this.x = x; this.y = y; this.par = par; this.w = w;
  }
  Parabel(String name, double x, double y, double par) {
    this(name, x, y, par, 0.0, typL);
  }
  Parabel() {
    this("", 0., 0., 0., 0., typL);
  }

  Punktmenge kopie() {
    Parabel p = new Parabel(name, x, y, par, w, typ);
    kopierenNach(p);
    return p;
  }

  /**
   * Rotates the query point by -w about the vertex into the unrotated frame, then returns the
   * horizontal gap to the curve at that height, not the true perpendicular distance.
   */
  double abstand(double xm, double ym) {
    Point2D.Double mp = new Point2D.Double(xm, ym);
    AffineTransform t =
       AffineTransform.getRotateInstance(-w*DEG, x, y);
    Point2D.Double np = new Point2D.Double();
    t.transform(mp, np);
    xm = np.x; ym = np.y;
    return (Math.abs(xm-(x+2.*par*(ym-y)*(ym-y))));
  }

  double[] positionBeschriftung(double skala) {
    return (new double[] {x, y});		// Beschriftung am Scheitelpunkt
  }

  void setzenPos12(double[] npos) {
    // keine Wirkung
  }

  public String toString() {
    String s = super.toString();
    s += "; x="+x+"; y="+y;
    s += "; par="+par;
    s += "; w="+w;
    return s;
  }

  String toLatex() {
  return "";
  }

  void zeichnen(Graphics2D g2) {
    g2.setStroke(stift[1]);
    g2.setColor((aktiv() ? Color.red : FARBE[farbe]));
    double cp = Math.cos(w*DEG), sp = Math.sin(w*DEG);
    // je kleiner die Schrittweite, desto genauer
    double sw = 1./pix;
    // Draws 1000 segments of step sw centred on the vertex; with pix 10 the parameter t runs from
    // -50 to 50.
    int nSchritte = 1000;
    double pLi = -(nSchritte*sw/2);
    double pRe = (nSchritte*sw/2);
    double q = 2*par*pLi*pLi;
    double xmm = x+cp*q-sp*pLi;
    double ymm = y+sp*q+cp*pLi;
    for (int i = 1; i <= nSchritte; i++) {
      double t = pLi+i*sw;
      q = 2.*par*t*t;
      // Rotates the local point (q, t) by w and shifts it to the vertex.
      double xmr = x+cp*q-sp*t;
      double ymr = y+sp*q+cp*t;
      linie(g2, xmm, ymm, xmr, ymr);
      xmm = xmr; ymm = ymr;
    }
  }

  // Passt Parabel an Scheitelpunkt, Parameter und Winkel an.
  void anpassenSpParWi(Punkt sp, double par, double w) {
    // A null vertex leaves every field unchanged.
    if (sp == null) return;
    x = sp.x; y = sp.y; this.par = par; this.w = w;
  }

  void verschieben(double dx, double dy) {
    x += dx; y += dy;
  }

  void skalieren(double x0, double y0, double faktor) {
      x = x0+faktor*(x-x0);
      y = y0+faktor*(y-y0);
      // x = 2*par*y² scaled by faktor gives x = 2*(par/faktor)*y².
      par = par/faktor;
  }
}
