import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

/**
 * Circle or arc with centre (x|y) and radius r; the arc starts at w0 and spans wi, both in
 * degrees, and a whole circle has w0 = 0, wi = 360.
 */
public class Kreis extends Punktmenge	{
  double x, y, r;
  double w0, wi;
  Kreis(String name, double x, double y, double r, double w0, double wi, int typ)	{
	super(name, typ);
	// pos1 ist der Parameter auf dem Bogen (parSPRK), pos2 der Abstand vom Bogen in Pixeln
	pos1 = 0.50; pos2 = 5.0;
	this.x = x; this.y = y; this.r = r; this.w0 = w0; this.wi = wi;
  }
  Kreis(double x, double y, double r)	{
	this("", x, y, r, 0, 360, typL);
  }
  Kreis()	{
	this(0, 0, 0);
  }
  Punktmenge kopie()	{
	Kreis k = new Kreis(name, x, y, r, w0, wi, typ);
	kopierenNach(k);
	return k;
  }
  /**
   * Distance to the arc; beside the arc it is the distance to the nearer end point, which
   * parSPRK tells by t < 0 (start) or t > 1 (end).
   */
  double abstand(double px, double py)	{
	double t = parSPRK(x, y, r, w0, wi, px, py);
	double dx = px-x, dy = py-y;
	if (t >= 0 && t <= 1)	return Math.abs(Math.sqrt(dx*dx+dy*dy)-r);
	double w = (t < 0 ? w0 : w0+wi)*DEG;
	dx -= r*Math.cos(w); dy -= r*Math.sin(w);
	return Math.sqrt(dx*dx+dy*dy);
  }
  double[] positionBeschriftung(double skala)	{
	double w = (w0+pos1*wi)*DEG;
	double a = r+(G2D.drucker ? pos2*5 : pos2)/skala;
	return new double[] {x+a*Math.cos(w), y+a*Math.sin(w)};
  }
  void setzenPos12(double[] p)	{
	pos1 = parSPRK(x, y, r, w0, wi, p[0], p[1]);
	double dx = p[0]-x, dy = p[1]-y;
	pos2 = pix*(Math.sqrt(dx*dx+dy*dy)-r);
  }
  public String toString()	{
	String ss = super.toString();
	ss += "; x=" + x + "; y=" + y + "; r=" + r;
	ss += "; w0=" + w0 + "; wi=" + wi;
	return ss;
  }
  String toLatex()	{
	if (typ == 0)	return "";
	String ss0 = "\\psarc[linestyle=";
	switch (typ) {
	  case 1 : ss0 += "solid"; break;
	  case 2 : case 3 : ss0 += "dashed"; break;
	  case 4 : case 5 : case 6 : ss0 += "dotted"; break;
	  default : break;
	}
	ss0 += "]";
	ss0 += klammer(x, y) + klammer(r);
	ss0 += klammer(w0) + klammer(w0+wi);
	return ss0;
  }
  void zeichnen(Graphics2D d)	{
	d.setStroke(stift[typ]);
	d.setColor(aktiv() ? Color.red: FARBE[farbe]);
	if (typ == 0)	{
		if (G2D.drucker)	return;
		else if (!aktiv())	d.setColor(Color.lightGray);
	}
	// The y axis points up, so the arc from w0 over wi is drawn as its mirror image, as in
	// Winkel.zeichnen.
	d.draw(new Arc2D.Double(x-r, y-r, 2*r, 2*r, 360-w0-wi, wi, Arc2D.OPEN));
	schreiben(d, name, positionBeschriftung(pix));
  }
  void verschieben(double dx, double dy)	{
	x += dx; y += dy;
  }
  void skalieren(double x0, double y0, double faktor)	{
	x = x0+faktor*(x-x0);
	y = y0+faktor*(y-y0);
	r = Math.abs(faktor*r);
	// A negative factor includes a point reflection, which turns the arc by 180 degrees.
	if (faktor < 0)	w0 = korrigierenWinkel(w0+180);
  }

  void anpassenMittelpunktRadius(Punkt m, double r)	{
	x = m.x; y = m.y; this.r = r;
  }
  // Mittelpunkt m, Kreis durch q
  void anpassenMittelpunktPunkt(Punkt m, Punkt q)	{
	anpassenMittelpunktRadius(m, entfernungPP(m, q));
  }
  void anpassenMittelpunktPunkt()	{
	anpassenMittelpunktPunkt(p1, p2);
  }
  // Mittelpunkt m, Kreis berührt die Gerade l
  void anpassenMittelpunktTangente(Punkt m, Linie l)	{
	anpassenMittelpunktRadius(m, abstandPG(m, l));
  }
  void anpassenMittelpunktTangente()	{
	anpassenMittelpunktTangente(p1, l1);
  }
  // k1 an l1 spiegeln; die Spiegelung kehrt den Umlaufsinn um, der Bogen endet bei 2*Richtung-w0
  void anpassenAchsenspiegelung()	{
	Punkt m = new Punkt();
	m.anpassenAchsenspiegelung(l1, new Punkt(k1.x, k1.y));
	anpassenMittelpunktRadius(m, k1.r);
	w0 = korrigierenWinkel(2*l1.richtungswinkel()-k1.w0-k1.wi); wi = k1.wi;
  }
  // k1 an p1 spiegeln, der Bogen dreht sich um 180 Grad
  void anpassenPunktspiegelung()	{
	x = 2*p1.x-k1.x; y = 2*p1.y-k1.y; r = k1.r;
	w0 = korrigierenWinkel(k1.w0+180); wi = k1.wi;
  }
  // Besondere Kreise des Dreiecks p1 p2 p3; false, falls die Punkte kein Dreieck bestimmen
  boolean anpassenUmkreis()	{
	Punkt m = new Punkt();
	if (!m.anpassenUmkreisMittelpunkt())	return false;
	anpassenMittelpunktPunkt(m, p1);
	return true;
  }
  // durch die Mitte von p1 p2
  boolean anpassenFeuerbachKreis()	{
	Punkt m = new Punkt();
	if (!m.anpassenFeuerbachMittelpunkt())	return false;
	anpassenMittelpunktPunkt(m, new Punkt((p1.x+p2.x)/2, (p1.y+p2.y)/2));
	return true;
  }
  boolean anpassenInkreis()	{
	Punkt m = new Punkt();
	if (!m.anpassenInkreisMittelpunkt())	return false;
	Linie g = new Gerade();
	g.anpassenVerbindungslinie(p1, p2);
	anpassenMittelpunktTangente(m, g);
	return true;
  }
  // gegenüber p1, berührt die Gerade p2 p3
  boolean anpassenAnkreis()	{
	Punkt m = new Punkt();
	if (!m.anpassenAnkreisMittelpunkt())	return false;
	Linie g = new Gerade();
	g.anpassenVerbindungslinie(p2, p3);
	anpassenMittelpunktTangente(m, g);
	return true;
  }
}
