/*
 * A line segment from (x1, y1) to (x2, y2) that reports a point's distance to its nearest point,
 * exports itself as a LaTeX \psline and draws itself with the stroke table that vorbereiten fills.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public class Strecke extends Linie	{
  Strecke(String name, double x1, double y1, double x2, double y2, int typ)	{
	super(name, x1, y1, x2, y2, typ);
  }
  Strecke()	{
    this("", 0, 0, 0, 0, typL);
  }
  Punktmenge kopie()	{
    Strecke k = new Strecke(name, x1, y1, x2, y2, typ);
	kopierenNach(k);
	return k;
  }
  double abstand(double x0, double y0)	{
	double px, py;
	// parFP gives 0 at (x1, y1) and 1 at (x2, y2); clamping to [0, 1] picks an endpoint past
	// either end, e.g. segment (0,0)-(2,0) and point (3,1) give 1.5, clamped to 1, distance √2.
	double p = parFP(x1, y1, x2, y2, x0, y0);
	if (p < 0)	p=0;
	else if (p > 1)	p=1;
	px = x1+p*(x2-x1); py = y1+p*(y2-y1);
	double dx = x0-px, dy = y0-py;
	return Math.sqrt(dx*dx+dy*dy);
  }
  String toLatex()	{
	if (typ == 0)	return "";
	String ss0 = "\\psline[linestyle=";
	// Both dash styles become dashed and types 4 to 6 all become dotted.
	switch (typ) {
	  case 1 : ss0 += "solid"; break;
	  case 2 : case 3 : ss0 += "dashed"; break;
	  case 4 : case 5 : case 6 : ss0 += "dotted"; break;
	  default : break;
	}
	ss0 += "]";
	ss0 += klammer(x1, y1);
	ss0 += klammer(x2, y2);
	return ss0;
  }
  void zeichnen(Graphics2D d)	{
	d.setStroke(stift[typ]);
	d.setColor(aktiv() ? Color.red: FARBE[farbe]);
	// An invisible segment is skipped when printing and shown light gray on screen unless
	// selected.
	if (typ == 0)	{
		if (G2D.drucker)	return;
		else if (!aktiv())	d.setColor(Color.lightGray);
	}
	linie(d, x1, y1, x2, y2);
	schreiben(d, name, positionBeschriftung(pix));
  }
}
