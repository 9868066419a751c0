import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * Point (x|y); the lower seven bits of typ index typen, bit 128 writes the name beside the point.
 */
public class Punkt extends Punktmenge	{
  /** Markierungen; Index 0 ist sichtbar, denn typP beginnt mit 0 */
  static String[] typen = {"Kreuz", "Kreis", "Punkt", "Quadrat"};
  double x, y;
  /** Merker, dass der Punkt in Polarkoordinaten eingegeben wurde */
  boolean polark;

  Punkt()	{
	super("", typP);
	// Beschriftung rechts oberhalb der Markierung
	pos1 = pos2 = 5;
  }
  Punkt(double x, double y)	{
	this();
	this.x = x; this.y = y;
  }
  Punktmenge kopie()	{
	Punkt k = new Punkt(x, y);
	k.name = name; k.polark = polark;
	kopierenNach(k);
	return k;
  }
  double abstand(double px, double py)	{
	double dx = px-x, dy = py-y;
	return Math.sqrt(dx*dx+dy*dy);
  }
  /** pos1, pos2: Versatz der Beschriftung vom Punkt in Pixeln */
  double[] positionBeschriftung(double skala)	{
	double f = G2D.drucker ? 5 : 1;
	return new double[] {x+f*pos1/skala, y+f*pos2/skala};
  }
  void setzenPos12(double[] p)	{
	pos1 = pix*(p[0]-x); pos2 = pix*(p[1]-y);
  }
  public String toString()	{
	return super.toString() + "; x=" + x + "; y=" + y;
  }
  String toLatex()	{
	String[] stil = {"x", "o", "*", "square"};
	return "\\psdots[dotstyle=" + stil[typ & 127] + "]" + klammer(x, y);
  }
  void zeichnen(Graphics2D d)	{
	d.setStroke(stift[1]);
	d.setColor(aktiv() ? Color.red : FARBE[farbe]);
	// Halbe Größe der Markierung: 3 Pixel bei jedem Maßstab
	double s = (G2D.drucker ? 15 : 3)/pix;
	switch (typ & 127) {
	  case 0 : linie(d, x-s, y-s, x+s, y+s); linie(d, x-s, y+s, x+s, y-s); break;
	  case 1 : kreis(d, x, y, s, false); break;
	  case 2 : kreis(d, x, y, s, true); break;
	  default : d.draw(new Rectangle2D.Double(x-s, y-s, 2*s, 2*s)); break;
	}
	if ((typ & 128) != 0)	schreiben(d, name, positionBeschriftung(pix));
  }
  void verschieben(double dx, double dy)	{
	x += dx; y += dy;
  }
  void skalieren(double x0, double y0, double faktor)	{
	x = x0+faktor*(x-x0);
	y = y0+faktor*(y-y0);
  }

  // Schnittpunkt der Geraden durch a und b; false, falls sie parallel sind
  boolean anpassenSchnittpunktGG(Linie a, Linie b)	{
	double[][] koeff = {{a.x2-a.x1, b.x1-b.x2}, {a.y2-a.y1, b.y1-b.y2}};
	double[] lösung = lösungLGS2(koeff, new double[] {b.x1-a.x1, b.y1-a.y1});
	if (lösung == null)	return false;
	x = a.x1+lösung[0]*(a.x2-a.x1); y = a.y1+lösung[0]*(a.y2-a.y1);
	return true;
  }
  boolean anpassenSchnittpunktGG()	{
	return anpassenSchnittpunktGG(l1, l2);
  }

  // Schnittpunkt der Geraden l1 mit dem Kreis k1; Rückgabe: Zahl der Schnittpunkte,
  // rs = 1 oder -1 wählt einen der beiden
  int anpassenSchnittpunktGK(int rs)	{
	double t = parFP(l1.x1, l1.y1, l1.x2, l1.y2, k1.x, k1.y);
	// Lotfußpunkt des Mittelpunktes und Einheitsvektor der Geraden
	double fx = l1.x1+t*(l1.x2-l1.x1), fy = l1.y1+t*(l1.y2-l1.y1);
	double dx = l1.x2-l1.x1, dy = l1.y2-l1.y1, l = Math.sqrt(dx*dx+dy*dy);
	// Quadrat der halben Sehne
	double q = k1.r*k1.r - ((fx-k1.x)*(fx-k1.x) + (fy-k1.y)*(fy-k1.y));
	if (q < -EPS)	return 0;
	if (q < EPS)	{ x = fx; y = fy; return 1; }
	x = fx+rs*Math.sqrt(q)*dx/l; y = fy+rs*Math.sqrt(q)*dy/l;
	return 2;
  }

  // Schnittpunkt der Kreise a und b; Rückgabe: Zahl der Schnittpunkte, 3 bei gleichen Kreisen,
  // rs = 1 oder -1 wählt einen der beiden
  int anpassenSchnittpunktKK(Kreis a, Kreis b, int rs)	{
	double dx = b.x-a.x, dy = b.y-a.y, d = Math.sqrt(dx*dx+dy*dy);
	if (d < EPS)	return Math.abs(a.r-b.r) < EPS ? 3 : 0;
	// Abstand des Fußpunktes der gemeinsamen Sehne von a und Quadrat der halben Sehne
	double p = (d*d + a.r*a.r - b.r*b.r)/(2*d), q = a.r*a.r - p*p;
	if (q < -EPS)	return 0;
	x = a.x+p*dx/d; y = a.y+p*dy/d;
	if (q < EPS)	return 1;
	// senkrecht zur Verbindung der Mittelpunkte, nach links für rs = 1
	x -= rs*Math.sqrt(q)*dy/d; y += rs*Math.sqrt(q)*dx/d;
	return 2;
  }
  int anpassenSchnittpunktKK(int rs)	{
	return anpassenSchnittpunktKK(k1, k2, rs);
  }

  // Teilungspunkt T mit P1T : TP2 = v; false, falls er nicht existiert (v = -1)
  boolean anpassenTeilungspunkt(double v)	{
	double k = v/(1+v);
	if (!Double.isFinite(k))	return false;
	x = p1.x+k*(p2.x-p1.x); y = p1.y+k*(p2.y-p1.y);
	return true;
  }

  // Spiegelung des Punktes p an der Geraden l
  void anpassenAchsenspiegelung(Linie l, Punkt p)	{
	double t = parFP(l.x1, l.y1, l.x2, l.y2, p.x, p.y);
	x = 2*(l.x1+t*(l.x2-l.x1))-p.x; y = 2*(l.y1+t*(l.y2-l.y1))-p.y;
  }
  void anpassenAchsenspiegelung()	{
	anpassenAchsenspiegelung(l1, p1);
  }

  // Spiegelung von p2 am Zentrum p1
  void anpassenPunktspiegelung()	{
	x = 2*p1.x-p2.x; y = 2*p1.y-p2.y;
  }

  // Besondere Punkte des Dreiecks p1 p2 p3; false, falls die Punkte kein Dreieck bestimmen
  boolean anpassenUmkreisMittelpunkt(Punkt a, Punkt b, Punkt c)	{
	if (!istDreieck(a, b, c))	return false;
	Linie m1 = new Gerade(), m2 = new Gerade();
	m1.anpassenMittelsenkrechte(a, b); m2.anpassenMittelsenkrechte(b, c);
	return anpassenSchnittpunktGG(m1, m2);
  }
  boolean anpassenUmkreisMittelpunkt()	{
	return anpassenUmkreisMittelpunkt(p1, p2, p3);
  }
  // Euler: H = A+B+C-2U
  boolean anpassenHöhenSchnittpunkt(Punkt a, Punkt b, Punkt c)	{
	if (!anpassenUmkreisMittelpunkt(a, b, c))	return false;
	x = a.x+b.x+c.x-2*x; y = a.y+b.y+c.y-2*y;
	return true;
  }
  boolean anpassenHöhenSchnittpunkt()	{
	return anpassenHöhenSchnittpunkt(p1, p2, p3);
  }
  // Mitte von U und H: (A+B+C-U)/2
  boolean anpassenFeuerbachMittelpunkt()	{
	if (!anpassenUmkreisMittelpunkt())	return false;
	x = (p1.x+p2.x+p3.x-x)/2; y = (p1.y+p2.y+p3.y-y)/2;
	return true;
  }
  boolean anpassenSchwerpunkt()	{
	if (!istDreieck(p1, p2, p3))	return false;
	x = (p1.x+p2.x+p3.x)/3; y = (p1.y+p2.y+p3.y)/3;
	return true;
  }
  // Mit den gegenüberliegenden Seitenlängen gewichtetes Mittel der Ecken; s = -1 gibt den
  // Ankreismittelpunkt gegenüber p1
  boolean anpassenKreismittelpunkt(double s)	{
	if (!istDreieck(p1, p2, p3))	return false;
	double a = s*entfernungPP(p2, p3), b = entfernungPP(p3, p1), c = entfernungPP(p1, p2);
	x = (a*p1.x+b*p2.x+c*p3.x)/(a+b+c); y = (a*p1.y+b*p2.y+c*p3.y)/(a+b+c);
	return true;
  }
  boolean anpassenInkreisMittelpunkt()	{
	return anpassenKreismittelpunkt(1);
  }
  boolean anpassenAnkreisMittelpunkt()	{
	return anpassenKreismittelpunkt(-1);
  }
}
