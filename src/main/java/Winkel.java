/*
 * An angle mark with vertex (x, y), start direction w0 and span wi in degrees, measured like
 * atan2. Its values come from three points, with the middle point as vertex, or from two lines,
 * given as arguments or taken from the shared selection in Punktmenge. It draws a radius 0.5 arc
 * and exports a matching \psarc.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;

public class Winkel extends Punktmenge	{
  double x, y;	// Position
  double w0, wi;
  Winkel(String name, double x, double y, double w0, double wi)	{
	super(name, 0);
	this.x = x; this.y = y; this.w0 = w0; this.wi = wi;
  }
  Winkel(double x, double y)	{
	this("", x, y, 0, 0);
  }
  Winkel()	{
	this("", 0, 0, 0, 0);
  }
  Punktmenge kopie()	{
	Winkel k = new Winkel(name, x, y, w0, wi);
	kopierenNach(k);
	return k;
  }
	// Abstand des Punktes (px, py) zum Punkt auf der Winkelhalbierenden
	// im Abstand 0.25 vom Scheitel
	double abstand(double px, double py)	{
	  // Bisector direction in radians, e.g. w0=0 and wi=90 put the reference point about 0.177
	  // right of and above the vertex.
	  double win = (w0+wi/2)*DEG;
	  double dx = x+0.25*Math.cos(win)-px, dy = y+0.25*Math.sin(win)-py;
	  return Math.sqrt(dx*dx+dy*dy);
	}
	/**
	 * The label anchor is the vertex, whatever the scale.
	 */
	double[] positionBeschriftung(double skale)	{
	  double[] xy = new double[2];
	  xy[0] = x; xy[1] = y;
	  return xy;
	}
  void setzenPos12(double[] p)	{
	return;
  }
  // Zusätzlich Position und Winkel
  public String toString()	{
	String ss = super.toString();
	ss += "; x=" + x;
	ss += "; y=" + y;
	ss += "; w0=" + w0;
	ss += "; wi=" + wi;
	return ss;
  }
  /**
  * Ausgabe des Befehls gemäß der Syntax
  * \\psarc(x,y){r}{alpha1}{alpha2}
  */
  String toLatex()	{
	// Scheitel (x,y)
	String ss = "\\psarc";
	ss += klammer(x, y);

	// Der Kreisbogen hat den Radius 0.5
	ss += "{0.5}";

	// Die Winkel sind alpha1=w0 und alpha2=w0+wi ...
	ss += klammer(w0);
	double alpha2 = w0+wi;
	// Keeps the end angle at most 360, e.g. w0=300 and wi=90 give 30.
	if (alpha2 > 360.0)	alpha2 -= 360.0;
	ss += klammer(alpha2);
	return ss;
  }

  void zeichnen(Graphics2D d)	{
	d.setStroke(stift[typ]);
	d.setColor(aktiv() ? Color.red : Color.black);
	double r = 0.5;
	// Start 360-w0-wi with extent wi reflects the range w0..w0+wi across the horizontal axis, e.g.
	// w0=30 and wi=60 cover 270..330.
	d.draw(new Arc2D.Double(x-r, y-r, 2*r, 2*r, 360-w0-wi, wi, Arc2D.OPEN));
  }
  void anpassenPPP(Punkt p1, Punkt p2, Punkt p3)	{
	x = p2.x; y = p2.y;
	w0 = Math.atan2(p1.y-p2.y, p1.x-p2.x) / DEG;
	if (w0 < 0) w0 += 360;
	// winkelPPP yields the turn from p1 to p3 in [0, 2π), so swapping p1 and p3 turns 90 into 270.
	wi = winkelPPP(p1, p2, p3) / DEG;
  }
  void anpassenPPP()	{
	anpassenPPP(p1, p2, p3);
  }
  void anpassenGG(Linie g1, Linie g2)	{
	Punkt p = new Punkt();
	p.anpassenSchnittpunktGG(g1, g2);
	x = p.x; y = p.y;
	double a1 = Math.atan2(g1.y2-g1.y1, g1.x2-g1.x1);
	if (a1 < 0)	a1 += 2*Math.PI;
	double a2 = Math.atan2(g2.y2-g2.y1, g2.x2-g2.x1);
	if (a2 < 0)	a2 += 2*Math.PI;
	w0 = a1 / DEG; wi = (a2-a1) / DEG;
	if (wi < 0)	wi += 360;
	// Lines have no orientation, so the span is reduced to [0, 180), e.g. directions 135 and 45
	// give -90, then 270, then 90.
	if (wi >= 180) wi -= 180;
  }
  void anpassenGG()	{
	anpassenGG(l1, l2);
  }
  void verschieben(double dx, double dy)	{
	x += dx; y += dy;
  }
  void skalieren(double mx, double my, double s)	{
	x = mx+s*(x-mx); y = my+s*(y-my);
	// A negative factor reflects through (mx, my), turning every direction by 180 while the span
	// stays the same.
	if (s < 0)	{
		w0 += 180;
		if (w0 > 360) w0 -= 360;
	}
  }

}
