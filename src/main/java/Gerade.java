import java.awt.Color;
import java.awt.Graphics2D;

public class Gerade extends Linie	{
  Gerade(String name, double x1, double y1, double x2, double y2, int typ)	{
	super(name, x1, y1, x2, y2, typ);
  }
  Gerade()	{
    this("", 0, 0, 0, 0, typL);
  }
  Punktmenge kopie()	{
    Gerade k = new Gerade(name, x1, y1, x2, y2, typ);
	kopierenNach(k);
	return k;
  }
  /**
   * Distance to the whole line: the foot parameter is not clamped, unlike Strecke's.
   */
  double abstand(double x0, double y0)	{
	double p = parFP(x1, y1, x2, y2, x0, y0);
	double dx = x0-x1-p*(x2-x1), dy = y0-y1-p*(y2-y1);
	return Math.sqrt(dx*dx+dy*dy);
  }
  /**
   * Endpunkte des Teils von l im gezeichneten Bereich Appl.xMin..xMax, yMin..yMax, mit
   * Parameterwerten ab t0 (0 für die Halbgerade); null, falls l ihn nicht trifft oder keine
   * Richtung hat. Parameterwert 0 liefert (x1|y1), 1 liefert (x2|y2).
   */
  static double[] imBereich(Linie l, double t0)	{
	double dx = l.x2-l.x1, dy = l.y2-l.y1, t1 = Double.POSITIVE_INFINITY;
	if (dx == 0 && dy == 0)	return null;
	// je Rand: Richtung p und Abstand q, innen gilt t*p <= q
	double[][] pq = {{-dx, l.x1-Appl.xMin}, {dx, Appl.xMax-l.x1}, {-dy, l.y1-Appl.yMin}, {dy, Appl.yMax-l.y1}};
	for (double[] r : pq)	{
		if (r[0] == 0)	{ if (r[1] < 0)	return null; }
		else if (r[0] < 0)	t0 = Math.max(t0, r[1]/r[0]);
		else	t1 = Math.min(t1, r[1]/r[0]);
	}
	if (t0 > t1)	return null;
	return new double[] {l.x1+t0*dx, l.y1+t0*dy, l.x1+t1*dx, l.y1+t1*dy};
  }
  String toLatex()	{
	return toLatex(this, imBereich(this, Double.NEGATIVE_INFINITY));
  }
  /** LaTeX-Befehl der Linie l mit den Endpunkten e, wie Strecke ihn schreibt */
  static String toLatex(Linie l, double[] e)	{
	if (e == null)	return "";
	return new Strecke(l.name, e[0], e[1], e[2], e[3], l.typ).toLatex();
  }
  void zeichnen(Graphics2D d)	{
	zeichnen(d, this, imBereich(this, Double.NEGATIVE_INFINITY));
  }
  /** Zeichne die Linie l mit den Endpunkten e, wie Strecke es tut */
  static void zeichnen(Graphics2D d, Linie l, double[] e)	{
	d.setStroke(stift[l.typ]);
	d.setColor(l.aktiv() ? Color.red: FARBE[l.farbe]);
	if (l.typ == 0)	{
		if (G2D.drucker)	return;
		else if (!l.aktiv())	d.setColor(Color.lightGray);
	}
	if (e != null)	linie(d, e[0], e[1], e[2], e[3]);
	l.schreiben(d, l.name, l.positionBeschriftung(pix));
  }
}
