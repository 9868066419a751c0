import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.Vector;

/**
 * Kurve in Parameterdarstellung: x = termX, y = termY, beide Terme in t, t von tMin bis tMax.
 */
public class Kurve extends Punktmenge
  {
  // Attribute
  double tMin, tMax;
  String termX, termY;
  Vector upnX, upnY;

  // Konstruktoren
  Kurve(String nn, String tx, String ty)
    {
    super(nn, 0);
    termX = tx;
    termY = ty;
    upnX = upnT(termX);
    upnY = upnT(termY);
    // ein voller Umlauf
    tMin = 0;
    tMax = 2 * Math.PI;
    }

  Kurve()
    { this("", "", ""); }

  /**
   * UPN eines Terms in t; null, wenn er sich nicht zerlegen lässt. ParserFX.wert wertet nur die
   * Variable x aus, darum steht x an der Stelle von t. Nur das Einzelzeichen-Element "t" ist die
   * Variable; Funktionsnamen wie "sqrt" sind eigene Elemente und bleiben.
   */
  static Vector upnT(String tt)
    {
    try
      {
      Vector upn = ParserFX.upn(tt);
      for (int i = 0; i < upn.size(); i++)
        if ("t".equals(upn.elementAt(i)))
          upn.setElementAt("x", i);
      return upn;
      }
    catch (ParserFXException p)
      { return null; }
    }

  // überlagerte Methoden
  Punktmenge kopie()
    {
    // The copy parses the terms again rather than sharing the upn.
    Kurve u = new Kurve(name, termX, termY);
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
      p[i] = new double[] {ParserFX.wert(upnX, t), ParserFX.wert(upnY, t)};
      }
    return p;
    }

  double abstand(double xx, double yy)
    { return abstand(punkte(), xx, yy); }

  /** Kleinster Abstand des Punktes zu den Strecken des Streckenzugs p */
  static double abstand(double[][] p, double xx, double yy)
    {
    double d = Double.POSITIVE_INFINITY;
    for (int i = 1; i < p.length; i++)
      {
      double e = Line2D.ptSegDist(p[i-1][0], p[i-1][1], p[i][0], p[i][1], xx, yy);
      // A segment with a NaN end gives NaN, which never counts as smaller.
      if (e < d)
        d = e;
      }
    return d;
    }

  double[] positionBeschriftung(double xx)
    {
    return new double[] {0, 0};
    }

  void setzenPos12(double[] d)
    {}

  public String toString()
    {
    String s = super.toString();
    s += "; termX=" + termX + "; termY=" + termY;
    s += "; tMin=" + tMin + "; tMax=" + tMax;
    return s;
    }

  String toLatex()
    {
    String s = "\\parametricplot[plotstyle=curve]" + klammer(tMin) + klammer(tMax)
	+ "{" +
	ParserPS.upnPS(termX, 0, termX.length()) + " " +
	ParserPS.upnPS(termY, 0, termY.length()) +
	"}";
    return s;
    }

  void zeichnen(Graphics2D g)
    { zeichnen(g, punkte(), aktiv() ? Color.red : FARBE[farbe]); }

  /** Kurve als Streckenzug; Strecken ohne Wert werden ausgelassen */
  static void zeichnen(Graphics2D g, double[][] p, Color c)
    {
    g.setStroke(stift[1]);
    g.setColor(c);
    for (int i = 1; i < p.length; i++)
      if (!Double.isNaN(p[i-1][0] + p[i-1][1] + p[i][0] + p[i][1]))
        linie(g, p[i-1][0], p[i-1][1], p[i][0], p[i][1]);
    }

  // andere Methoden
  void verschieben(double dx, double dy)
    {}

  void skalieren(double x0, double y0, double f)
    {}
  }
