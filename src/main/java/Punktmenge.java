import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Abstract base of every drawable object; the static fields hold drawing state and the current
 * selection, shared by all instances.
 */
public abstract class Punktmenge	{
	static final double DEG = Math.PI/180;

	static final int CAP = BasicStroke.CAP_BUTT;
	static final int JOIN = BasicStroke.JOIN_ROUND;

	/**
	 * Indices match the values of typ and the slots of stift, so the three must stay in the same
	 * order.
	 */
	static final String[] typen = {
	  "unsichtbar",  				// 0
	  "durchgezogen", "lang gestrichelt", "kurz gestrichelt",	// 1..3
	  "punktiert", "Strich-Punkt", "Strich-Punkt-Punkt"	// 4..6
	};

	static final int SCHWARZ = 0;
	static final int WEISS = 1;
	static final int ROT = 2;
	static final int ORANGE = 3;
	static final int GELB = 4;
	static final int GRÜN = 5;
	static final int BLAU = 6;
	static final int VIOLETT = 7;

	static final String[] farben = {
	  "schwarz", "weiß", "rot", "orange", "gelb", "grün", "blau", "violett"
	};

	/**
	 * Parallel to farben and to the constants SCHWARZ to VIOLETT; the entry for "violett" is drawn
	 * as magenta.
	 */
	static final Color[] FARBE = {
	  Color.black, Color.white, Color.red, Color.orange,
	  Color.yellow, Color.green, Color.blue, Color.magenta
	};

	/**
	 * Dash lengths are in drawing units, so dashes grow with the zoom, while vorbereiten keeps the
	 * line width constant in pixels.
	 */
	static final float[] LANGGESTRICHELT = {0.4f,0.1f};
	static final float[] KURZGESTRICHELT = {0.2f,0.1f};
	static final float[] PUNKTIERT = {0.05f,0.05f};
	static final float[] STRICHPUNKT = {0.25f, 0.1f, 0.05f, 0.1f};
	static final float[] STRICHPUNKTPUNKT = {0.25f, 0.1f, 0.05f, 0.1f, 0.05f, 0.1f};

	// Toleranzgrenze
	static final double EPS = 1.0E-10;
	final Canvas DUMMY = new Canvas();

	/**
	 * Filled by vorbereiten; zeichnen reads it, so vorbereiten must run first whenever the
	 * transform changes.
	 */
	static Stroke[] stift = new Stroke[7];
	static boolean änderung;
	static double pix;
	static Line2D.Double linie = new Line2D.Double();
	static Ellipse2D.Double ell = new Ellipse2D.Double();

	/**
	 * Current selection; aktiv compares by identity against these, and löschenReferenzen resets
	 * them.
	 */
	static Punkt p1, p2, p3;
	static Linie l1, l2;
	static Kreis k1, k2;
	static int typP = 0;
	static int typL = 1;
	static int farbe0;

	String name;
	/** Merker für die Beschriftung */
	boolean beschriftung;
	/** Typ der Darstellung (Index in typen bzw. stift):
	 *      0 ... unsichtbar
	 *      1 ... durchgezogen
	 *      2 ... lang gestrichelt
	 *      3 ... kurz gestrichelt
	 *      4 ... punktiert
	 *      5 ... Strich-Punkt
	 *      6 ... Strich-Punkt-Punkt
	 */
	int typ;
	int farbe;
	/** Parameter für die Position der Beschriftung */
	double pos1;
	/** weiterer Parameter für die Position der Beschriftung */
	double pos2;

	Punktmenge(String _name, int _typ)	{
	  name = _name;
	  typ = _typ;
	  // The colour is taken from farbe0 at construction, so changing farbe0 affects only objects
	  // created afterwards.
	  farbe = farbe0;
	}
	abstract double abstand(double x, double y);
	/** Position für den Beschriftungspunkt; der Parameter ist der
	 *  Maßstab der Darstellung */
	abstract double[] positionBeschriftung(double skala);

	abstract void setzenPos12(double[] p);

	abstract Punktmenge kopie();
	/** Verschieben : Verschiebe das Objekt um den Vektor (dx, dy) */
	abstract void verschieben(double dx, double dy);
	/** Skalieren : Multipliziere alle Koordinaten (relativ zum Punkt
   	(cx, cy)) mit dem Faktor faktor */
	abstract void skalieren(double cx, double cy, double faktor);

  /** Kopiere alle Parameter auf die Zielpunktmenge */
  void kopierenNach(Punktmenge ziel)	{
	ziel.beschriftung = beschriftung;
	ziel.typ = typ; ziel.farbe = farbe;
	ziel.pos1 = pos1; ziel.pos2 = pos2;
  }
  /** Erzeuge eine String-Darstellung */
  public String toString()	{
	String ss = getClass().getName() + ":";
	ss += " name=" + (name.equals("") ? "-" : name ) + "; ";
	ss += "typ=" + typ + "; ";
	ss += "farbe=" + farbe;
	return ss;
  }
  /** Erzeuge LaTeX-Befehle für das Objekt; leerer String, falls nichts auszugeben ist */
  abstract String toLatex();

  /** Lieferte ein double als \{xxx.xxxxx\}-String */
  String klammer(double x)	{
	// Locale.ENGLISH forces a '.' as the decimal separator and no grouping; e.g. 2.5 becomes
	// "{2.50000}", 1E10 "{10000000000.00000}".
	NumberFormat fmt = NumberFormat.getNumberInstance(Locale.ENGLISH);
	fmt.setMinimumFractionDigits(5); fmt.setMaximumFractionDigits(5);
	fmt.setGroupingUsed(false);
	return "{" + fmt.format(x) + "}";
  }
  /** Lieferte einen 2-dim Punkt als (xxx.xxxxx,xxx.xxxxx)-String */
  String klammer(double x, double y)	{
	NumberFormat fmt = NumberFormat.getNumberInstance(Locale.ENGLISH);
	fmt.setMinimumFractionDigits(5); fmt.setMaximumFractionDigits(5);
	fmt.setGroupingUsed(false);
	return "(" + fmt.format(x) + "," + fmt.format(y) + ")";
  }
  /** Wandle einen Winkel, um ihn ins Intervall [0, 360) zu bringen */
  static double korrigierenWinkel(double winkel)	{
    while (winkel < 0) winkel += 360;
    while (winkel >= 360) winkel -= 360;
    return winkel;
  }
  /** Berechne den Parameterwert des Lotfußpunktes von (p_x, p_y) auf der
 	  Geraden t |-> r + t * (m - r); Parameterwert 0 liefert (r_x, r_y) bzw. 1
	  liefert (m_x, m_y); 0, falls beide Punkte zusammenfallen */
  static double parFP(double r_x, double r_y, double m_x, double m_y, double p_x, double p_y) {
	double a11, a12, a21, a22; double konst1, konst2; double[][] koeff; double[] konstanten; double[] lösung;
	// p - r = t * (m - r) + s * n mit dem Normalenvektor n
	a11 = m_x-r_x; a12 = m_y-r_y; a21 = m_y-r_y; a22 = -(m_x-r_x);
	konst1 = p_x-r_x; konst2 = p_y-r_y;
	koeff = new double[][] {{a11, a12},{a21, a22}}; konstanten = new double[] {konst1, konst2};
	lösung = lösungLGS2(koeff, konstanten);
	if (lösung != null)	return lösung[0];
	else	return 0;
  }
  /** Bestimme das Parameter für einen Punkt auf einem Kreis; durch die Wahl
  	  von mittelpunkt, radius, startwinkel und winkelbereich ist der Bereich
	  für den Parameterwert t \in[0,1] definiert */
  static double parSPRK(double mx, double my, double radius, double startwinkel, double winkelbereich, double px, double py)	{
	// Winkel des Punktes bzgl. des Mittelpunktes, relativ zur Mitte des Winkelbereichs
	double winkel = Math.atan2(py-my, px-mx) / DEG - (startwinkel+winkelbereich/2);
	// atan2 lies in (-180, 180]; adding full turns lifts the angle to at least -180 as long as the
	// midpoint of the range is at most 540 degrees.
	if (winkel < -540)	winkel += 720;
	else if (winkel < -180)	winkel += 360;
	return 0.5 + winkel/winkelbereich;
  }
  /** Löse das allgemeine LGS mit 2 Unbekannten (und Gleichungen) durch
      Berechnung der Determinanten; falls det = Null ist, wird das LGS nicht
      gelöst und null geliefert */
  static double[] lösungLGS2(double[][] koeff, double[] rs)	{
	double[] lösung = new double[2];
	double det = koeff[0][0]*koeff[1][1]-koeff[1][0]*koeff[0][1];
	if (det == 0)	return null;
	lösung[0] = (rs[0]*koeff[1][1]-rs[1]*koeff[0][1])/det;
	lösung[1] = (koeff[0][0]*rs[1]-koeff[1][0]*rs[0])/det;

	return lösung;
  }
  // Vektoren: eigene Funktionen
  /** Richtungsvektor einer Linie */
  static double[] richtungsvektor(Linie g)	{
    double[] r = new double[2]; r[0] = g.x2-g.x1; r[1] = g.y2-g.y1;
	// A zero-length line has no direction; callers must handle null.
	if (r[0] == 0 && r[1] == 0)	return null;
	return r;
  }
  /** Verbindungsvektor zweier Punkte */
  static double[] verbindungsvektor(Punkt p, Punkt r)	{
	double[] v = new double[2];
	v[0] = r.x-p.x; v[1] = r.y-p.y;
	return v;
  }
  /** Skalarprodukt zweier Vektoren */
  static double skalarprodukt(double[] v1, double[] v2)	{
	return v1[0]*v2[0] + v1[1]*v2[1];
  }
  /** Betrag eines 2-dim Vektors, das ist die euklidische Länge */
  static double betrag(double[] v)	{
	return Math.sqrt(v[0]*v[0] + v[1]*v[1]);
  }
  /**
   * Winkel zwischen den Richtungen zweier Vektoren im Bogenmaß, Ergebnis in
   * [0, pi/2]; NaN, falls einer der Vektoren der Nullvektor ist
   */
  static double winkel(double[] a, double[] b)	{
	double win = Double.NaN;
	double a2 = a[0]*a[0] + a[1]*a[1];
	double b2 = b[0]*b[0] + b[1]*b[1];
	double sp = Punktmenge.skalarprodukt(a, b);
	double sps = sp*sp;

	if (a2 != 0 && b2 != 0)	{
		double wurzel = Math.sqrt( sps/(a2*b2));
		win = Math.acos(wurzel);
	}
	return win;
  }
  // Entfernungen  ****************************************************
  /** Gebe die Entfernung zwischen zwei Punkten */
  static double entfernungPP(Punkt p, Punkt r)	{
	return betrag( verbindungsvektor(p, r) );
  }
  /** Gebe die Entfernung zwischen den beiden selektierten Punkten */
  static double entfernungPP()	{
	return entfernungPP(p1, p2);
  }
  /** Gebe die Entfernung zwischen einer Linie (Gerade, Strecke) und einem Punkt */
  static double abstandPG(Punkt p, Linie g1)	{
	Linie lot = new Gerade();
	lot.anpassenLot(g1, p);
	Punkt r = new Punkt();
	r.anpassenSchnittpunktGG(g1, lot);
	return entfernungPP(p, r);
  }
  /** Gebe die Entfernung zwischen der selektierten Linie und dem
  	  selektierten Punkt */
  static double abstandPG()	{
	return abstandPG(p1, l1);
  }
  /** Gebe die Entfernung zwischen zwei parallelen Geraden; -2, falls sie
      nicht parallel sind, -1, falls eine Linie keine Richtung hat */
  static double abstandGG(Linie g1, Linie g2)	{
	double a1[] = richtungsvektor(g1);
	double a2[] = richtungsvektor(g2);

	if (a1 != null && a2 != null)	{
		double wi = Math.abs( winkel(a1, a2) );
		if (wi > Math.PI/2) wi = Math.PI - wi;
		// nicht parallel
		if (wi > 1e-8)	return -2;

	  	Punkt p = new Punkt();
		// Distance is measured along the perpendicular from the start point of g1 to g2.
		p.x = g1.x1; p.y = g1.y1;
	  	Linie lot = new Gerade();
		lot.anpassenLot(g1, p);
		Punkt r = new Punkt();
		r.anpassenSchnittpunktGG(g2, lot);
		return entfernungPP(p, r);
	}
	else return -1;
  }
  /** Gebe die Entfernung zwischen den beiden selektierten Linien */
  static double abstandGG()	{
	return abstandGG(l1, l2);
  }
  // Winkel  ****************************************************
  /** Gebe den eingeschlossenen Winkel zwischen drei Punkten an,
    * ergebnis ist im Intervall [0, 2pi).
   */
  static double winkelPPP(Punkt A, Punkt Scheitel, Punkt B)	{
	double a1 = Math.atan2(A.y-Scheitel.y, A.x-Scheitel.x);
	double a2 = Math.atan2(B.y-Scheitel.y, B.x-Scheitel.x);
	double result = (a2-a1);
	int fak = (int) Math.floor(result/(2*Math.PI));
	result = (result-2*fak*Math.PI);

	return result;
  }
  /** Gebe den eingeschlossenen Winkel zwischen den drei selektierten Punkten an */
  static double winkelPPP()	{
	return winkelPPP(p1, p2, p3);
  }
  // Euklidische Geometrie  ****************************************************
  // Bestimmung, ob es sich um ein nichtdegeneriertes Dreieck handelt
  static boolean istDreieck(Punkt p1, Punkt p2, Punkt p3)	{
	double[] v1 = verbindungsvektor(p1, p2);
	double[] v2 = verbindungsvektor(p1, p3);
	double inn = v1[0]*v2[1] - v1[1]*v2[0];
	// Dreieck ist wirklich degeneriert
	if (inn == 0)	return false;
	double abst = Math.min(entfernungPP(p2, p3), Math.min(entfernungPP(p1, p2), entfernungPP(p1, p3)));
	// Dreieck ist nicht degeneriert
	if (abst > EPS)	return true;
	// Dreieck ist nahezu degeneriert, zwei Punkte liegen zu nahe beieinander
	else	return false;
  }
  // Darstellungsfunktionen
  static void vorbereiten(Graphics2D d)	{
	AffineTransform trans = d.getTransform();
	pix = trans.getScaleX();
	float breite = G2D.drucker ? (float) (5/pix) : (float) (1/pix);
	stift[0] = stift[1] = new BasicStroke(breite);
	stift[2] = new BasicStroke(breite, CAP, JOIN, 1f, LANGGESTRICHELT, 0f);
	stift[3] = new BasicStroke(breite, CAP, JOIN, 1f, KURZGESTRICHELT, 0f);
	stift[4] = new BasicStroke(breite, CAP, JOIN, 1f, PUNKTIERT, 0f);
	stift[5] = new BasicStroke(breite, CAP, JOIN, 1f, STRICHPUNKT, 0f);
	stift[6] = new BasicStroke(breite, CAP, JOIN, 1f, STRICHPUNKTPUNKT, 0f);
  }
  abstract void zeichnen(Graphics2D d);
  FontMetrics getFontMetrics(Graphics2D d)	{
	// Font metrics come from an unattached Canvas because a Graphics2D alone provides none here.
	return DUMMY.getFontMetrics(d.getFont());
  }
  /**
  Schreibe den String ss zentriert oberhalb der Stelle xy */
  void schreiben(Graphics2D d, String ss, double[] xy)	{
	FontMetrics metrics = getFontMetrics(d);
	Rectangle2D bounds = metrics.getStringBounds(ss, d);
	xy[0] -= bounds.getWidth()/2;
	int skala = G2D.drucker ? 5 : 1;
	xy[1] -= 5*skala/d.getTransform().getScaleX();
	d.drawString(ss, (float) xy[0], (float) xy[1]);
  }
  static void linie(Graphics2D d, double x1, double y1, double x2, double y2)	{
	// Reuses the one static Line2D to avoid an allocation per call; it is overwritten each time.
	linie.x1 = x1; linie.y1 = y1; linie.x2 = x2; linie.y2 = y2;
	d.draw(linie);
  }
  static void rahmen(Graphics2D d, double x1, double y1, double x2, double y2)	{
	d.setColor(Color.black);
	d.setStroke(stift[1]);

	linie(d, x1, y1, x1, y2);
	linie(d, x2, y1, x2, y2);
	linie(d, x1, y1, x2, y1);
	linie(d, x1, y2, x2, y2);
  }
  static void kreis(Graphics2D d, double mx, double my, double r, boolean füllen)	{
	// Same reuse of the static ellipse; e describes the square bounding box of the circle.
	Ellipse2D.Double e = ell;
	e.x = mx - r; e.y = my - r;
	e.width = e.height = 2*r;
	if (füllen)	d.fill(e);
	else	d.draw(e);
  }
  // Indirekte Selektion
  /** Setze alle statischen Referenzen auf null */
  static void löschenReferenzen()	{
	p1 = p2 = p3 = null;
	l1 = l2 = null;
	k1 = k2 = null;
  }
  /**
   * Identity test against the selection; selected objects are drawn in red.
   */
  boolean aktiv()	{
	return (this == p1 || this == p2 || this == p3 ||
		this == l1 || this == l2 ||
		this == k1 || this == k2);
  }
}
