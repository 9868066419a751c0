/*
 * Tests line constructions through GeometrieHilfe. neu places the given objects, and klicks or
 * wähle picks a menu path and clicks at drawing coordinates. The trailing OK, eingabe, frage or
 * meldung arguments answer the dialogs that follow, in order. Results are checked with ist against
 * four coordinates, by class and by object count, and warnings collect in meldungen.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class LinieTest extends GeometrieHilfe {
  // J28
  @Test
  void kartesisch() {
    // The line runs from (1,1) to (4,5) with direction (3,4). (-0.8,-1.4) is (1,1) - 0.6·(3,4),
    // behind the start, and (5.2,6.6) is (4,5) + 0.4·(3,4), beyond the end. So kind 0 is drawn on
    // both sides, kind 1 only past the end, and kind 2 at neither point.
    for (int i = 0; i < 3; i++) {
      String art = Linie.arten[i];
      wähle(LINIE + "Kartesische Koordinaten",
          dialog("Hinzufügen", null, "1", "1", "4", "5", art, "durchgezogen"));
      assertEquals(art, letztes().getClass().getName());
      ist(letztes(), 1, 1, 4, 5);
      assertEquals(i == 0, gezeichnet(-0.8, -1.4));
      assertEquals(i < 2, gezeichnet(5.2, 6.6));
      // Deleting object 0 empties the drawing, so each pass starts without objects.
      Appl.zeichnung.löschen(0);
    }
  }

  // J29
  @Test
  void verbindungslinie() {
    neu(new Punkt(1, 1));
    neu(new Punkt(4, 5));
    // The clicks at (1,1) and (4,5) pick the two points placed above.
    klicks(LINIE + "Verbindungslinie", new double[] {1, 1, 4, 5}, OK);
    assertInstanceOf(Strecke.class, letztes());
    ist(letztes(), 1, 1, 4, 5);
  }

  // J30
  @Test
  void parallelePunkt() {
    neu(new Gerade("", 0, 0, 2, 0, 1));
    neu(new Punkt(1, 3));
    // The click at (5,0) hits the line y=0, and the click at (1,3) hits the point. The parallel
    // keeps the direction (2,0), so its second point is (3,3).
    klicks(LINIE + "Parallele durch geg. Punkt", new double[] {5, 0, 1, 3}, OK);
    assertInstanceOf(Gerade.class, letztes());
    ist(letztes(), 1, 3, 3, 3);
  }

  // J31
  @Test
  void parallelenAbstand() {
    neu(new Gerade("", 0, 0, 2, 0, 1));
    // Distance 2 yields two parallels, y=2 and y=-2, each confirmed with its own OK. The second
    // run answers frage(false) and adds nothing, leaving 3 objects.
    klicks(LINIE + "Parallele in geg. Abstand", new double[] {5, 0}, eingabe("2"), OK, OK);
    ist(objekt(1), 0, 2, 2, 2);
    ist(objekt(2), 0, -2, 2, -2);
    klicks(LINIE + "Parallele in geg. Abstand", new double[] {5, 0}, frage(false));
    assertEquals(3, Appl.zeichnung.zahlObjekte());
  }

  // J32
  @Test
  void lot() {
    neu(new Gerade("", 0, 0, 4, 0, 1));
    neu(new Punkt(1, 3));
    klicks(LINIE + "Lot", new double[] {2, 0, 1, 3}, OK);
    // The perpendicular from (1,3) onto y=0 ends at its foot (1,0).
    ist(letztes(), 1, 3, 1, 0);
  }

  // J33
  @Test
  void winkelhalbierende() {
    for (double[] p : new double[][] {{4, 0}, {0, 0}, {0, 4}}) neu(new Punkt(p[0], p[1]));
    klicks(LINIE + "Winkelhalbierende", new double[] {4, 0, 0, 0, 0, 4}, OK);
    assertInstanceOf(Halbgerade.class, letztes());
    // The right angle at the origin between (4,0) and (0,4) is bisected along the diagonal, so the
    // ray runs from (0,0) toward (2,2).
    ist(letztes(), 0, 0, 2, 2);
  }

  // J34
  @Test
  void mittelsenkrechte() {
    neu(new Punkt(0, 0));
    neu(new Punkt(2, 0));
    klicks(LINIE + "Mittelsenkrechte", new double[] {0, 0, 2, 0}, OK);
    // The perpendicular bisector of (0,0)–(2,0) goes through the midpoint (1,0) and is stored
    // pointing down to (1,-2).
    ist(letztes(), 1, 0, 1, -2);
  }

  // J35
  @Test
  void freierSchenkel() {
    neu(new Punkt(1, 0));
    neu(new Punkt(0, 0));
    // A 90° arm at vertex (0,0), measured from (1,0), points straight up to (0,1). Declining the
    // second dialog keeps the count at 3.
    klicks(LINIE + "Freier Schenkel", new double[] {1, 0, 0, 0}, eingabe("90"), OK);
    assertInstanceOf(Halbgerade.class, letztes());
    ist(letztes(), 0, 0, 0, 1);
    klicks(LINIE + "Freier Schenkel", new double[] {1, 0, 0, 0}, frage(false));
    assertEquals(3, Appl.zeichnung.zahlObjekte());
  }

  // J36
  @Test
  void kreistangente() {
    neu(new Kreis(0, 0, 3));
    neu(new Punkt(5, 0));
    neu(new Punkt(1, 0));
    // From (5,0), outside the circle of radius 3, the touching points have x = 9/5 = 1.8 and y =
    // ±sqrt(9 - 3.24) = ±2.4. The point (1,0) lies inside the circle, so no tangent exists.
    klicks(LINIE + "Kreistangente", new double[] {0, 3, 5, 0}, OK, OK);
    ist(objekt(3), 5, 0, 1.8, 2.4);
    ist(objekt(4), 5, 0, 1.8, -2.4);
    klicks(LINIE + "Kreistangente", new double[] {0, 3, 1, 0}, meldung());
    assertEquals(List.of("Tangente existiert nicht!"), meldungen);
  }

  // J37
  @Test
  void achsenspiegelung() {
    neu(new Gerade("", 0, 0, 1, 1, 1));
    neu(new Strecke("", 1, 0, 2, 0, 1));
    // (-1,-1) hits the mirror line y=x and (1.5,0) hits the segment. Mirroring in y=x swaps the
    // coordinates, so (1,0)–(2,0) becomes (0,1)–(0,2).
    klicks(LINIE + "Achsenspiegelung", new double[] {-1, -1, 1.5, 0}, OK);
    assertInstanceOf(Strecke.class, letztes());
    ist(letztes(), 0, 1, 0, 2);
  }

  // J38
  @Test
  void punktspiegelung() {
    neu(new Punkt(0, 0));
    neu(new Halbgerade("", 1, 1, 2, 1, 1));
    klicks(LINIE + "Punktspiegelung", new double[] {0, 0, 1.5, 1}, OK);
    assertInstanceOf(Halbgerade.class, letztes());
    // Reflecting through the origin negates every coordinate, and the result stays a ray.
    ist(letztes(), -1, -1, -2, -1);
  }

  // J39
  @Test
  void eulerGerade() {
    dreieck(LINIE + "Euler-Gerade (Dreieck)", OK);
    ist(letztes(), 2, 1.5, 0, 0);
  }

  // J56
  @Test
  void daten() {
    neu(new Strecke("", 1, 0, 3, 0, 1));
    ist(daten("Geraden/Halbgeraden/Strecken", 1, 2.5, 0, 2.5, 0), 2, 0, 3, 0);
  }

  /** Gleiche Endpunkte: Warnung; neue Linie verworfen, vorhandene bleibt, wie sie war */
  @Test
  void gleicheEndpunkte() {
    // Accepting the dialog unchanged triggers the endpoint warning and adds no line.
    wähle(LINIE + "Kartesische Koordinaten", OK, meldung());
    assertEquals(0, Appl.zeichnung.zahlObjekte());
    neu(new Gerade("", 1, 0, 3, 0, 1));
    wähle("Daten/Geraden/Halbgeraden/Strecken");
    // The edit moves the end to (1,0), which is also the start. It is refused, and the object
    // keeps its class and points. Both refusals give the same message.
    klick(2, 0, dialog("OK", null, null, null, "1", "0", "Strecke"), meldung());
    assertInstanceOf(Gerade.class, objekt(0));
    ist(objekt(0), 1, 0, 3, 0);
    assertEquals(Collections.nCopies(2, "Anfangs- und Endpunkt müssen\n verschieden sein."),
        meldungen);
  }

  /** Ein Klick trifft die Gerade auch fern ihrer Punkte, die Halbgerade nicht vor ihrem Anfang */
  @Test
  void geradeHalbgerade() {
    neu(new Gerade("", 0, 0, 1, 0, 1));
    neu(new Halbgerade("", 0, 1, 1, 1, 1));
    wähle("Daten/Geraden/Halbgeraden/Strecken");
    // (-6,0) lies on the line y=0 far left of its two points, yet it still hits the line and opens
    // the edit dialog. (-6,1) lies before the start of the ray at (0,1), so that click hits
    // nothing, and zustand is 1 afterwards.
    klick(-6, 0, dialog("OK"));
    wähle("Daten/Geraden/Halbgeraden/Strecken");
    klick(-6, 1);
    assertEquals(1, appl.zustand);
  }
}
