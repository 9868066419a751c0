/*
 * Tests the circle and arc inputs on top of GeometrieHilfe, which restarts the program before each
 * test. Each case places its preconditions with neu and clicks the points in order with klicks. It
 * then uses ist to compare centre, radius, start angle and angle span of the last object with
 * values computed from the geometry.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class KreisTest extends GeometrieHilfe {
  // J40
  @Test
  void kartesisch() {
    wähle(KREIS + "Kartesische Koordinaten",
        dialog("Hinzufügen", null, "1", "1", "2", null, null, "durchgezogen"));
    ist(letztes(), 1, 1, 2, 0, 360);
    // (1+√2 | 1−√2) lies on the circle at −45°: it is drawn for the full circle, but not for the
    // 0°–90° arc.
    assertTrue(gezeichnet(2.4142, -0.4142));
    Appl.zeichnung.löschen(0);
    wähle(KREIS + "Kartesische Koordinaten",
        dialog("Hinzufügen", null, "1", "1", "2", "0", "90", "durchgezogen"));
    ist(letztes(), 1, 1, 2, 0, 90);
    assertTrue(gezeichnet(2.4142, 2.4142));
    assertFalse(gezeichnet(2.4142, -0.4142));
  }

  // J41
  @Test
  void mittelpunktRadius() {
    neu(new Punkt(1, 1));
    klicks(KREIS + "Mittelpunkt und Radius", new double[] {1, 1},
        dialog("Hinzufügen", null, null, null, "2"));
    ist(letztes(), 1, 1, 2);
  }

  // J42
  @Test
  void mittelpunktPunkt() {
    neu(new Punkt(1, 1));
    neu(new Punkt(4, 5));
    klicks(KREIS + "Mittelpunkt und Punkt", new double[] {1, 1, 4, 5}, OK);
    // The distance from (1|1) to (4|5) is √(9+16) = 5.
    ist(letztes(), 1, 1, 5);
  }

  // J43
  @Test
  void mittelpunktTangente() {
    neu(new Punkt(0, 3));
    neu(new Gerade("", 0, 0, 1, 0, 1));
    klicks(KREIS + "Mittelpunkt und Tangente", new double[] {0, 3, 2, 0}, OK);
    // The click (2|0) picks the x-axis line, and the distance from (0|3) to it is 3.
    ist(letztes(), 0, 3, 3);
  }

  // J44
  @Test
  void achsenspiegelung() {
    neu(new Gerade("", 0, 0, 1, 1, 1));
    neu(new Kreis(3, 1, 1));
    klicks(KREIS + "Achsenspiegelung", new double[] {-1, -1, 4, 1}, OK);
    // Clicks the line y = x at (-1|-1) and the circle at (4|1). Mirroring (3|1) gives (1|3).
    ist(letztes(), 1, 3, 1);
  }

  // J45
  @Test
  void punktspiegelung() {
    neu(new Punkt(0, 0));
    neu(new Kreis(2, 1, 1));
    klicks(KREIS + "Punktspiegelung", new double[] {0, 0, 3, 1}, OK);
    ist(letztes(), -2, -1, 1);
  }

  // J46
  @Test
  void besondererKreis() {
    String[] mi = {"Umkreis", "Inkreis", "Feuerbach-Kreis", "Ankreis"};
    // Triangle (0|0), (4|0), (0|3) with hypotenuse 5. The circumcircle has centre (2|1.5) and r
    // 2.5. The incircle has r = (3+4−5)/2 = 1. The nine-point circle's centre is halfway to the
    // orthocentre (0|0), with r 1.25. The excircle shown has r = s = 6 at (6|6).
    double[] w = {2, 1.5, 2.5, 1, 1, 1, 1, 0.75, 1.25, 6, 6, 6};
    for (int i = 0; i < mi.length; i++) {
      dreieck(BESONDERER_KREIS + mi[i], OK);
      ist(letztes(), w[3 * i], w[3 * i + 1], w[3 * i + 2]);
    }
  }

  // J56
  @Test
  void daten() {
    neu(new Kreis(0, 0, 1));
    // Field 3 (radius) shows 1 and is set to 2. The first click (1|0) hits the unit circle, the
    // second click (2|0) hits the enlarged one.
    ist(daten("Kreise/Kreisbögen", 3, 1, 0, 2, 0), 0, 0, 2);
  }

  /** Bögen gespiegelt: an der Achse kehrt sich der Umlaufsinn um, am Punkt dreht er sich */
  @Test
  void bogenSpiegeln() {
    neu(new Gerade("", 0, 0, 1, 1, 1));
    neu(new Punkt(0, 0));
    neu(new Kreis("", 3, 1, 1, 0, 45, 1));
    klicks(KREIS + "Achsenspiegelung", new double[] {-1, -1, 4, 1}, OK);
    // Angles θ become 90°−θ under the mirror, so the arc from 0° to 45° becomes 45° to 90°. The
    // point mirror adds 180°, giving 180° to 225°.
    ist(letztes(), 1, 3, 1, 45, 45);
    klicks(KREIS + "Punktspiegelung", new double[] {0, 0, 4, 1}, OK);
    ist(letztes(), -3, -1, 1, 180, 45);
  }

  /** Radius nicht positiv: Warnung, der neue Kreis wird verworfen */
  @Test
  void radiusNichtPositiv() {
    neu(new Punkt(1, 1));
    // OK keeps the default radius, which is not positive: a message appears and only the point
    // remains.
    klicks(KREIS + "Mittelpunkt und Radius", new double[] {1, 1}, OK, meldung());
    assertEquals(List.of("Der Radius muss positiv sein."), meldungen);
    assertEquals(1, Appl.zeichnung.zahlObjekte());
  }
}
