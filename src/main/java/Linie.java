public abstract class Linie extends Punktmenge {				// Linie zwischen zwei Punkten
  static final String[] arten = {"Gerade", "Halbgerade", "Strecke"};
  double x1, y1, x2, y2;		// Anfangs- und Endpunkt

  Linie(String name, double x1, double y1, double x2, double y2, int typ) {
    super(name, typ);
    // pos1 0.5 puts the label at the midpoint; pos2 is a perpendicular offset, not a position
    // along the line.
    pos1 = 0.50; pos2 = 5.0;			// pos2 wirkt nur senkrecht zur Linie
    this.x1=x1; this.y1=y1;
    this.x2=x2; this.y2=y2;
  }

  double[] positionBeschriftung(double skala) {
    double[] pos = new double[2];
    pos[0] = x1+pos1*(x2-x1);
    pos[1] = y1+pos1*(y2-y1);
    // pos2: Beschriftung senkrecht zur Linie
    double pos2a = G2D.drucker ? pos2*5 : pos2;
    // (y2-y1, x1-x2)/laenge is the unit normal; dividing by skala turns the offset into the same
    // units as the endpoints.
    double laenge = Math.sqrt((y2-y1)*(y2-y1) + (x1-x2)*(x1-x2));
    // A zero-length line has no normal, and a zero skala would divide by zero, so the label then
    // sits on the line.
    if (laenge != 0 && skala != 0) {
      pos[0] += pos2a*(y2-y1)/laenge/skala;
      pos[1] += pos2a*(x1-x2)/laenge/skala;
    }
    return (pos);
  }

  void setzenPos12(double[] p) {
    // pos1 is set even when the length check below returns early, so only pos2 keeps its old
    // value.
    pos1 = parFP(x1, y1, x2, y2, p[0], p[1]);
    double laenge = Math.sqrt((y2-y1)*(y2-y1) + (x1-x2)*(x1-x2));
    if (laenge == 0) return;
    // Länge des Lots von der Linie zur Position p
    pos2 = pix*(( (y2-y1) *(p[0]-x1) +(x1-x2)* (p[1]-y1))/laenge);
  }

  public String toString() {
    String s = super.toString();
    s += "; x1="+x1+"; y1="+y1;
    s += "; x2="+x2+"; y2="+y2;
    return s;
  }

  double richtungswinkel() {
    // atan2 result converted from radians to degrees before korrigierenWinkel.
    return korrigierenWinkel(Math.atan2(y2-y1, x2-x1)/DEG);
  }

  // Erzeugt Verbindungslinie von p1 nach p2
  void anpassenVerbindungslinie(Punkt p1, Punkt p2) {
    x1 = p1.x; y1 = p1.y;
    x2 = p2.x; y2 = p2.y;
  }
  void anpassenVerbindungslinie() {
    anpassenVerbindungslinie(p1, p2);
  }

  // Erzeugt Parallele zu l2 durch Punkt p1
  void anpassenParallelePunkt(Linie l2, Punkt p1) {
    x1 = p1.x; y1 = p1.y;
    // Copies l2's direction vector, so the new line has the same length as l2.
    x2 = p1.x+(l2.x2-l2.x1); y2 = p1.y+(l2.y2-l2.y1);
  }
  void anpassenParallelePunkt() {
    anpassenParallelePunkt(l1, p1);
  }

  // Erzeugt Parallele in Abstand dist der Linie l3
  void anpassenParalleleAbstand(Linie l3, double dist) {
    Punkt p1f = new Punkt();
    p1f.x = l3.x1; p1f.y = l3.y1;
    Linie l2f = new Gerade();
    // p1f lies on l3, so anpassenLot offsets the end perpendicular by l3's own length;
    // dist/laengeL2 normalises that. l3 needs distinct endpoints.
    l2f.anpassenLot(l3, p1f);
    double dx = l2f.x2-l2f.x1, dy = l2f.y2-l2f.y1;
    double laengeL2 = Math.sqrt(dx*dx+dy*dy);
    x1 = p1f.x+dist/laengeL2*dx; y1 = p1f.y+dist/laengeL2*dy;
    x2 = x1+(l3.x2-l3.x1); y2 = y1+(l3.y2-l3.y1);
  }
  void anpassenParalleleAbstand(double dist) {
    anpassenParalleleAbstand(l1, dist);
  }

  // Erzeugt Lot zu l durch p
  // Liegt der Punkt auf der Linie, wird der Endpunkt senkrecht zur Linie versetzt
  void anpassenLot(Linie l, Punkt p) {
    double[][] koeff = new double[2][2]; double[] rs = new double[2];
    // Lot: Skalarprodukt = 0; Linie: px0+a*(px1-px0); py0+a*(py1-py0)
    koeff[0][0] = l.x2-l.x1; koeff[0][1] = l.y1-l.y2;
    rs[0] = (p.x-l.x1);
    koeff[1][0] = l.y2-l.y1;	koeff[1][1] = l.x2-l.x1;
    rs[1] = (p.y-l.y1);
    double[] lösung = lösungLGS2(koeff, rs);
    x1 = p.x; y1 = p.y;
    x2 = l.x1+lösung[0]*(l.x2-l.x1);
    y2 = l.y1+lösung[0]*(l.y2-l.y1);
    // Point on l: foot equals p, so the end is moved by n, which has l's length.
    if (Math.abs(x2-x1)+Math.abs(y2-y1) < EPS) { x2 += koeff[0][1]; y2 += koeff[1][1]; }
  }
  void anpassenLot() {
    anpassenLot(l1, p1);
  }

  // Erzeugt Winkelhalbierende von p1, p2 und p3
  void anpassenWinkelhalbierende(Punkt p1, Punkt p2, Punkt p3) {
    double dx1 = p1.x-p2.x, dy1 = p1.y-p2.y;
    double laenge = Math.sqrt(dx1*dx1+dy1*dy1);		// Länge des ersten Richtungsvektors
    double nx1 = dx1/laenge, ny1 = dy1/laenge;
    double dx2 = p3.x-p2.x, dy2 = p3.y-p2.y;
    laenge = Math.sqrt(dx2*dx2+dy2*dy2);			// Länge des zweiten Richtungsvektors
    double nx2 = dx2 / laenge, ny2 = dy2 / laenge;
    x1 = p2.x;  y1 = p2.y;
    // The sum of the two unit vectors bisects the angle; p1 and p3 must differ from p2.
    x2 = x1+nx1+nx2;
    y2 = y1+ny1+ny2;
    // korrigieren x2, y2 auf richtige Linie
    Linie l3 = new Gerade();
    l3.anpassenVerbindungslinie(p1, p3);
    Punkt spz = new Punkt();
    // Moves the end onto line p1-p3 while keeping the direction.
    spz.anpassenSchnittpunktGG(this, l3);
    x2 = spz.x;	y2 = spz.y;
  }
  void anpassenWinkelhalbierende() {
    anpassenWinkelhalbierende(p1, p2, p3);
  }

  // Erzeugt Mittelsenkrechte auf p1 und p2
  // Richtung: Verbindungsvektor um 90° gedreht
  void anpassenMittelsenkrechte(Punkt p1, Punkt p2) {
    x1 = (p1.x+p2.x)/2.; y1 = (p1.y+p2.y)/2.;
    // Direction (dy,-dx). Example: p1=(0,0), p2=(2,0) gives (1,0)-(1,-2).
    x2 = x1+(p2.y-p1.y);
    y2 = y1-(p2.x-p1.x);
  }
  void anpassenMittelsenkrechte() {
    anpassenMittelsenkrechte(p1, p2);
  }

  // Erzeugt Strahl in Richtung von Ps durch Pz, um beta gedreht
  void anpassenFreierSchenkel(Punkt Ps, Punkt Pz, double beta) {
    x1 = Pz.x; y1 = Pz.y;
    double v = Math.atan2(Ps.y-y1, Ps.x-x1);			// Vorwinkel
    // beta in radians; the end is at unit distance from Pz.
    x2 = x1+Math.cos(v+beta); y2 = y1+Math.sin(v+beta);
  }
  void anpassenFreierSchenkel(double beta) {
    anpassenFreierSchenkel(p1, p2, beta);
  }

  // Erzeugt Tangente an Kreis kp durch Punkt tp,
  // rs wählt den Schnittpunkt der Hilfskreise
  // Rückgabe = 0: Punkt tp liegt im Kreis
  // Rückgabe = 1: Punkt tp liegt auf Peripherie des Kreises, rs wird ignoriert
  // Rückgabe = 2: Punkt tp liegt außerhalb
  int anpassenKreistangente(Kreis kp, Punkt tp, int rs) {
    Punkt kpp = new Punkt(kp.x, kp.y);
    double a = entfernungPP(kpp, tp);
    // Squared distances, so the EPS tolerance is in squared units.
    double diff = a*a-kp.r*kp.r;
    if (diff < 0) return 0;					// Punkt tp innerhalb Kreis
    if (diff < EPS) {		// Tangente rechter Winkel
      Linie lz = new Gerade();
      lz.anpassenVerbindungslinie(kpp, tp);
      // tp lies on the radius line, so anpassenLot takes its perpendicular branch.
      anpassenLot(lz, tp);
      return 1;
    } else {		// Tangente nicht rechter Winkel
      // Tangent length by Pythagoras. Example: r=3, distance 5 gives 4; the circle of that radius
      // round tp meets kp at the touch point.
      double l = Math.sqrt(a*a-kp.r*kp.r);
      Kreis kz = new Kreis(tp.x, tp.y, l);
      Punkt spz = new Punkt();
      spz.anpassenSchnittpunktKK(kp, kz, rs);
      anpassenVerbindungslinie(tp, spz);
      return 2;
    }
  }

  int anpassenKreistangente(int rs) {
    return (anpassenKreistangente(k1, p1, rs));
  }

  // Erzeugt Linie durch Achsenspiegelung von l2 an l3
  void anpassenAchsenspiegelung(Linie l3, Linie l2) {
    Punkt p1f = new Punkt();
    // erster Punkt
    p1f.x = l2.x1; p1f.y = l2.y1;
    Linie l2f = new Gerade();
    l2f.anpassenLot(l3, p1f);
    Punkt s = new Punkt();
    s.anpassenSchnittpunktGG(l3, l2f);
    // Mirror image is 2s-p; x1/y1 must be set before p1f is reused for the second end.
    x1 = 2*s.x-p1f.x; y1 = 2*s.y-p1f.y;
    // zweiter Punkt
    p1f.x = l2.x2; p1f.y = l2.y2;
    l2f.anpassenLot(l3, p1f);
    s.anpassenSchnittpunktGG(l3, l2f);
    x2 = 2*s.x-p1f.x; y2 = 2*s.y-p1f.y;
  }

  void anpassenAchsenspiegelung() {
    anpassenAchsenspiegelung(l1, l2);
  }

  // Erzeugt Linie durch Punktspiegelung der Linie l um Punkt Fp
  void anpassenPunktspiegelung(Punkt Fp, Linie l) {
    x1 = 2*Fp.x-l.x1; y1 = 2*Fp.y-l.y1;
    x2 = 2*Fp.x-l.x2; y2 = 2*Fp.y-l.y2;
  }

  void anpassenPunktspiegelung() {
    anpassenPunktspiegelung(p1, l1);
  }

  // Erzeugt Linie durch Umkreismittelpunkt und Schnittpunkt der Höhen der Punkte p1 p2 p3
  boolean anpassenEulerGerade(Punkt p1, Punkt p2, Punkt p3) {
    // Returns false leaving the line unchanged. An equilateral triangle gives a zero-length line,
    // both centres coinciding.
    if (!istDreieck(p1, p2, p3)) return false;
    Punkt umkreis = new Punkt();
    umkreis.anpassenUmkreisMittelpunkt(p1, p2, p3);
    Punkt hz = new Punkt();
    hz.anpassenHöhenSchnittpunkt(p1, p2, p3);
    anpassenVerbindungslinie(umkreis, hz);
    return true;
  }
  boolean anpassenEulerGerade() {
    return anpassenEulerGerade(p1, p2, p3);
  }

  void verschieben(double dx, double dy) {
    x1 += dx; y1 += dy;
    x2 += dx; y2 += dy;
  }

  void skalieren(double x0, double y0, double faktor) {
      x1 = x0+faktor*(x1-x0);
      y1 = y0+faktor*(y1-y0);
      x2 = x0+faktor*(x2-x0);
      y2 = y0+faktor*(y2-y0);
  }

}
