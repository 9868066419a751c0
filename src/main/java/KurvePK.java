import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

/**
 * Kurve in Polarkoordinaten: r = term in t, der Winkel t im Bogenmaß von tMin bis tMax.
 */
public class KurvePK extends Punktmenge
  {
  // Attribute
  double tMin, tMax;
  String term;
  Vector upn;

  // Konstruktoren
  KurvePK(String nn, String tt)
    {
    super(nn, 0);
    term = tt;
    upn = Kurve.upnT(term);
    // ein voller Umlauf
    tMin = 0;
    tMax = 2 * Math.PI;
    }

  KurvePK()
    { this("", ""); }

  // überlagerte Methoden
  Punktmenge kopie()
    {
    // The copy parses the term again rather than sharing upn.
    KurvePK u = new KurvePK(name, term);
    u.tMin = tMin;
    u.tMax = tMax;
    kopierenNach(u);
    return u;
    }

  /** Punkte des Streckenzugs, t von tMin bis tMax in Funktion.breite Schritten */
  double[][] punkte()
    {
    double[][] p = new double[Funktion.breite + 1][];
    for (int i = 0; i <= Funktion.breite; i++)
      {
      double t = tMin + i * (tMax - tMin) / Funktion.breite;
      double r = ParserFX.wert(upn, t);
      p[i] = new double[] {r * Math.cos(t), r * Math.sin(t)};
      }
    return p;
    }

  double abstand(double xx, double yy)
    { return Kurve.abstand(punkte(), xx, yy); }

  double[] positionBeschriftung(double xx)
    {
    return new double[] {0, 0};
    }

  void setzenPos12(double[] d)
    {}

  public String toString()
    {
    String s = super.toString();
    s += "; term=" + term;
    s += "; tMin=" + tMin + "; tMax=" + tMax;
    return s;
    }

  String toLatex()
    {
    // x = r cos t, y = r sin t
    String x = "(" + term + ")*cos(t)", y = "(" + term + ")*sin(t)";
    String s = "\\parametricplot[plotstyle=curve]" + klammer(tMin) + klammer(tMax)
	+ "{" +
	ParserPS.upnPS(x, 0, x.length()) + " " +
	ParserPS.upnPS(y, 0, y.length()) +
	"}";
    return s;
    }

  void zeichnen(Graphics2D g)
    { Kurve.zeichnen(g, punkte(), aktiv() ? Color.red : FARBE[farbe]); }

  // andere Methoden
  void verschieben(double dx, double dy)
    {}

  void skalieren(double x0, double y0, double f)
    {}
  }
