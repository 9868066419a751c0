/*
 * Tests point input and point constructions: coordinates, intersections, division points,
 * reflections and special triangle points. It also covers the data dialog, dragging labels,
 * touching cases and collinear input. Objects are placed with neu, and menu paths and clicks go
 * through GeometrieHilfe. Dialog answers are given in the order the dialogs appear, and warnings
 * collect in meldungen.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class PunktTest extends GeometrieHilfe {
  // J19
  @Test
  void kartesisch() {
    wähle(PUNKT + "Kartesische Koordinaten", dialog("Hinzufügen", "P", null, "1", "2"));
    ist(letztes(), 1, 2);
    assertEquals("P", letztes().name);
    // A point entered by coordinates gets typ 128 or above, while editing through the data dialog
    // yields typ 0.
    assertTrue(letztes().typ >= 128);
  }

  // J20
  @Test
  void polar() {
    // Radius 2 at 90° gives (0,2).
    wähle(PUNKT + "Polarkoordinaten", dialog("OK", "2", "90"), OK);
    ist(letztes(), 0, 2);
  }

  // J21
  @Test
  void schnittpunktGeraden() {
    neu(new Gerade("", 0, 0, 2, 2, 1));
    neu(new Gerade("", 0, 2, 2, 0, 1));
    neu(new Gerade("", 0, -1, 2, 1, 1));
    // y=x and y=2-x meet at (1,1). The click at (3,2) lies on the third line, y=x-1, which is
    // parallel to y=x.
    klicks(PUNKT + "Schnittpunkt von Geraden", new double[] {0.5, 0.5, 1.5, 0.5}, OK);
    ist(letztes(), 1, 1);
    klicks(PUNKT + "Schnittpunkt von Geraden", new double[] {0.5, 0.5, 3, 2}, meldung());
    assertEquals(List.of("Geraden parallel!"), meldungen);
  }

  // J22
  @Test
  void schnittpunktGeradeKreis() {
    neu(new Gerade("", -5, 0, 5, 0, 1));
    neu(new Kreis(0, 0, 2));
    // y=0 cuts the circle of radius 2 at (2,0) and (-2,0). Each point is confirmed with its own OK
    // and becomes object 2 or 3.
    klicks(PUNKT + "Schnittpunkt Gerade/Kreis", new double[] {-4, 0, 0, 2}, OK, OK);
    ist(objekt(2), 2, 0);
    ist(objekt(3), -2, 0);
  }

  // J23
  @Test
  void schnittpunktKreise() {
    neu(new Kreis(0, 0, 5));
    neu(new Kreis(6, 0, 5));
    neu(new Kreis(0, -10, 1));
    // For radius 5 at (0,0) and (6,0), x = 36/12 = 3 and y = ±sqrt(25 - 9) = ±4. The small circle
    // at (0,-10) lies 10 from the first centre, more than 5 + 1, so they never meet.
    klicks(PUNKT + "Schnittpunkt von Kreisen", new double[] {-5, 0, 11, 0}, OK, OK);
    ist(objekt(3), 3, 4);
    ist(objekt(4), 3, -4);
    klicks(PUNKT + "Schnittpunkt von Kreisen", new double[] {-5, 0, 0, -9}, meldung());
    assertEquals(List.of("Kein Schnittpunkt vorhanden!"), meldungen);
  }

  // J24
  @Test
  void teilungspunkt() {
    neu(new Punkt(0, 0));
    neu(new Punkt(4, 0));
    double[] ab = {0, 0, 4, 0};
    // Ratio 1:1 gives the midpoint (2,0), and ratio 1:3 gives the point a quarter of the way,
    // (1,0).
    klicks(PUNKT + "Teilungspunkt", ab, eingabe("1:1"), OK);
    ist(letztes(), 2, 0);
    klicks(PUNKT + "Teilungspunkt", ab, eingabe("1:3"), OK);
    ist(letztes(), 1, 0);
    // Ratio -1 has no division point and only warns. The next run declines the ratio prompt, so
    // two points and two division points remain, and zustand is 0.
    klicks(PUNKT + "Teilungspunkt", ab, eingabe("-1"), meldung());
    klicks(PUNKT + "Teilungspunkt", ab, frage(false));
    assertEquals(List.of("Teilungspunkt nicht definiert!", "Teilverhältnis"), meldungen);
    assertEquals(4, Appl.zeichnung.zahlObjekte());
    assertEquals(0, appl.zustand);
  }

  // J25
  @Test
  void achsenspiegelung() {
    neu(new Gerade("", 0, 0, 1, 1, 1));
    neu(new Punkt(3, 1));
    // (2,2) hits the mirror line y=x, and mirroring (3,1) in it swaps the coordinates to (1,3).
    klicks(PUNKT + "Achsenspiegelung", new double[] {2, 2, 3, 1}, OK);
    ist(letztes(), 1, 3);
  }

  // J26
  @Test
  void punktspiegelung() {
    neu(new Punkt(1, 1));
    neu(new Punkt(3, 2));
    klicks(PUNKT + "Punktspiegelung", new double[] {1, 1, 3, 2}, OK);
    // The first point clicked is reflected through the second: 2·(3,2) - (1,1) = (5,3)? No: the
    // result (-1,0) equals 2·(1,1) - (3,2), so the second point is reflected through the first.
    ist(letztes(), -1, 0);
  }

  // J27
  @Test
  void besondererPunkt() {
    String[] mi = {"Schwerpunkt", "Umkreismittelpunkt", "Höhenschnittpunkt",
        "Inkreismittelpunkt", "Feuerbach-Mittelpunkt", "Ankreismittelpunkt"};
    // The pairs at 2i and 2i+1 are the expected x,y for centre i of mi, in the same order.
    double[] xy = {4 / 3.0, 1, 2, 1.5, 0, 0, 1, 1, 1, 0.75, 6, 6};
    for (int i = 0; i < mi.length; i++) {
      dreieck(BESONDERER_PUNKT + mi[i], OK);
      ist(letztes(), xy[2 * i], xy[2 * i + 1]);
    }
  }

  // J56
  @Test
  void daten() {
    neu(new Punkt(1, 0));
    Punktmenge p = daten("Punkte", 2, 1, 0, 2, 0);
    ist(p, 2, 0);
    assertEquals(0, p.typ);
  }

  // J70
  @Test
  void beschriftungZiehen() {
    wähle(PUNKT + "Kartesische Koordinaten", dialog("Hinzufügen", "P", null, "1", "1"));
    wähle(LINIE + "Kartesische Koordinaten", dialog("Hinzufügen", "g", "2", "-2", "6", "-2"));
    wähle(KREIS + "Kartesische Koordinaten", dialog("Hinzufügen", "k", "-3", "-8", "2"));
    double[] z = {1.5, 1.5, 4, -3, -6, -6};
    for (int i = 0; i < 3; i++) {
      // The label position comes back in drawing coordinates. Clicking there grabs the label, and
      // a drag to the pixel of the target must place it exactly.
      double[] p = objekt(i).positionBeschriftung(appl.pix);
      klick(p[0], p[1]);
      Point2D q = pixel(z[2 * i], z[2 * i + 1]);
      appl.mouseDragged(new MouseEvent(appl.zf, MouseEvent.MOUSE_DRAGGED, 0, 0,
          (int) q.getX(), (int) q.getY(), 1, false));
      assertArrayEquals(new double[] {z[2 * i], z[2 * i + 1]},
          objekt(i).positionBeschriftung(appl.pix), 1e-9);
    }
    // After choosing Lot and clicking the line at (4,-2), a drag to pixel (0,0) must leave the
    // circle's label at (-6,-6).
    klicks(LINIE + "Lot", new double[] {4, -2});
    appl.mouseDragged(new MouseEvent(appl.zf, MouseEvent.MOUSE_DRAGGED, 0, 0, 0, 0, 1, false));
    assertArrayEquals(new double[] {-6, -6}, objekt(2).positionBeschriftung(appl.pix), 1e-9);
  }

  /** Gerade berührt Kreis, Kreise berühren sich: je ein Punkt; gleiche Kreise, Gerade verfehlt */
  @Test
  void berührung() {
    neu(new Gerade("", 0, 2, 1, 2, 1));
    neu(new Gerade("", 0, 5, 1, 5, 1));
    neu(new Kreis(0, 0, 2));
    neu(new Kreis(4, 0, 2));
    // y=2 touches the circle of radius 2 only at (0,2). The circles with centres 4 apart and radii
    // 2 touch at (2,0). Each case gives one point with one OK, for 6 objects in total.
    klicks(PUNKT + "Schnittpunkt Gerade/Kreis", new double[] {3, 2, -2, 0}, OK);
    ist(letztes(), 0, 2);
    klicks(PUNKT + "Schnittpunkt von Kreisen", new double[] {-2, 0, 6, 0}, OK);
    ist(letztes(), 2, 0);
    assertEquals(6, Appl.zeichnung.zahlObjekte());
    // Clicking (-2,0) twice picks the same circle. y=5 lies 5 from the centre, beyond radius 2, so
    // it misses.
    klicks(PUNKT + "Schnittpunkt von Kreisen", new double[] {-2, 0, -2, 0}, meldung());
    klicks(PUNKT + "Schnittpunkt Gerade/Kreis", new double[] {3, 5, -2, 0}, meldung());
    assertEquals(List.of("Kreise identisch!", "Kein Schnittpunkt vorhanden!"), meldungen);
  }

  /** Punkte auf einer Geraden: jeder besondere Punkt, Kreis und die Euler-Gerade warnen */
  @Test
  void keinDreieck() {
    // Three points on y=-2 are collinear, so each of the 11 commands warns and the drawing keeps
    // just these 3 points.
    for (double x : new double[] {0, 2, 4}) neu(new Punkt(x, -2));
    String[] pfade = {BESONDERER_PUNKT + "Schwerpunkt", BESONDERER_PUNKT + "Umkreismittelpunkt",
        BESONDERER_PUNKT + "Höhenschnittpunkt", BESONDERER_PUNKT + "Inkreismittelpunkt",
        BESONDERER_PUNKT + "Feuerbach-Mittelpunkt", BESONDERER_PUNKT + "Ankreismittelpunkt",
        LINIE + "Euler-Gerade (Dreieck)", BESONDERER_KREIS + "Umkreis",
        BESONDERER_KREIS + "Inkreis", BESONDERER_KREIS + "Feuerbach-Kreis",
        BESONDERER_KREIS + "Ankreis"};
    for (String pfad : pfade) klicks(pfad, new double[] {0, -2, 2, -2, 4, -2}, meldung());
    assertEquals(Collections.nCopies(pfade.length, "Punkte bestimmen kein Dreieck!"), meldungen);
    assertEquals(3, Appl.zeichnung.zahlObjekte());
  }
}
