/*
 * A function graph y = f(x) defined by a term, which is parsed once into a UPN list and evaluated
 * point by point. The domain runs from xMin to xMax and starts as practically unbounded. The
 * static breite and yMin/yMax are shared by all functions and set the number of plot segments and
 * the visible y range. zeichnen clips the domain to Appl's x range and draws a polyline from
 * breite segments. Shifting and scaling leave a function unchanged.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

public class Funktion extends Punktmenge
  {
  // Attribute
  static final double UNENDLICH = 1E10;
  /**
   * Number of segments per plot, shared by all functions.
   */
  static int breite;
  double xMin, xMax;
  static double yMin, yMax;
  String term;
  Vector upn;

  // Konstruktoren
  Funktion(String nn, String tt)
    {
    super(nn, 0);
    term = tt;
    // A term that fails to parse leaves upn null.
    try
      { upn = ParserFX.upn(term); }
    catch (ParserFXException p)
      {}
    xMin = -UNENDLICH;
    xMax =  UNENDLICH;
    }

  Funktion()
    { this("", ""); }

  // überlagerte Methoden
  Punktmenge kopie()
    {
    Funktion f = new Funktion(name, term);
    f.xMin = xMin;
    f.xMax = xMax;
    kopierenNach(f);
    return f;
    }

  /**
   * Vertical distance between the point and the graph at the same x.
   */
  double abstand(double xx, double yy)
    { return Math.abs(ParserFX.wert(upn, xx) - yy); }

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
    s += "; xMin=" + xMin + "; xMax=" + xMax;
    return s;
    }

  String toLatex()
    {
    String s = "\\psplot[plotstyle=curve]" + klammer(xMin) + klammer(xMax)
	+ "{" +
	ParserPS.upnPS(term, 0, term.length()) +
	"}";
    return s;
    }

  void zeichnen(Graphics2D g)
    {
    g.setStroke(stift[1]);
    g.setColor(aktiv() ? Color.red : FARBE[farbe]);
    double x0 = Math.max(xMin, Appl.xMin);
    // Example: visible x from −5 to 5 and breite 500 give dx 0.02.
    double dx = (Math.min(xMax, Appl.xMax) - x0) / breite;
    double x1 = x0;
    double y1 = ParserFX.wert(upn, x1);
    // Kurve als Streckenzug; Strecken ohne Wert oder ganz außerhalb
    // des sichtbaren y-Bereichs werden ausgelassen
    for (int i = 1; i <= breite; i++)
      {
      double x2 = x0 + i * dx;
      double y2 = ParserFX.wert(upn, x2);
      boolean sichtbar = true;
      if (Double.isNaN(y1) || Double.isNaN(y2))
        sichtbar = false;
      // A segment is dropped only when both ends lie beyond the same bound; a segment crossing the
      // visible range is kept.
      if (y1 < yMin && y2 < yMin)
        sichtbar = false;
      if (y1 > yMax && y2 > yMax)
        sichtbar = false;
      if (sichtbar)
        linie(g, x1, y1, x2, y2);
      x1 = x2;
      y1 = y2;
      }
    }

  // andere Methoden
  void verschieben(double dx, double dy)
    {}

  /**
   * Like verschieben above, this leaves the function as it is.
   */
  void skalieren(double x0, double y0, double f)
    {}
  }
