/*
 * Tests angle input by coordinates, by three points and by two lines, plus the measurement
 * commands. Those commands report distances and angle sizes as messages with ten decimals and a
 * decimal comma. Objects are placed with neu, and menu paths are clicked through GeometrieHilfe.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MessungTest extends GeometrieHilfe {
  /**
   * Three points as x,y pairs: (4,0), (0,0) and (0,4), forming a right angle at the origin. punkte
   * adds them, and the same array serves as the click coordinates.
   */
  private static final double[] PPP = {4, 0, 0, 0, 0, 4};

  private static void punkte() {
    // Steps by 2 because each point takes two array entries.
    for (int i = 0; i < 6; i += 2) neu(new Punkt(PPP[i], PPP[i + 1]));
  }

  // J50
  @Test
  void winkelKartesisch() {
    wähle(WINKEL + "Kartesische Koordinaten", dialog("Hinzufügen", null, "1", "1", "30", "60"));
    ist(letztes(), 1, 1, 30, 60);
    // Nebenwinkel und + 180° ändern die Felder des offenen Dialogs
    wähle(WINKEL + "Kartesische Koordinaten", d -> {
      füllen(d, null, "3", "3", "30", "60");
      drücken(d, "Nebenwinkel");
      drücken(d, "+ 180°");
      assertTrue(knöpfe(d).stream().anyMatch(b -> b.getText().equals("- 180°")));
      drücken(d, "Hinzufügen");
    });
    ist(letztes(), 3, 3, 90, 300);
  }

  // J51
  @Test
  void winkelDreiPunkte() {
    punkte();
    klicks(WINKEL + "Drei Punkte", PPP, OK);
    ist(letztes(), 0, 0, 0, 90);
  }

  // J52
  @Test
  void winkelGeraden() {
    neu(new Gerade("", 0, 0, 1, 0, 1));
    neu(new Gerade("", 0, 0, 1, 1, 1));
    // The lines y=0 and y=x meet at the origin at 45°, clicked at (3,0) and (3,3).
    klicks(WINKEL + "Geraden", new double[] {3, 0, 3, 3}, OK);
    ist(letztes(), 0, 0, 0, 45);
  }

  // J56
  @Test
  void daten() {
    neu(new Winkel("", 1, 0, 0, 180));
    ist(daten("Winkel", 1, 1, 0.25, 2, 0.25), 2, 0, 0, 180);
  }

  // J60
  @Test
  void entfernung() {
    neu(new Punkt(1, 1));
    neu(new Punkt(4, 5));
    klicks(ABSTAND + "Entfernung zweier Punkte", new double[] {1, 1, 4, 5}, meldung());
    // The points differ by 3 in x and 4 in y, so their distance is 5.
    assertEquals(List.of("Die Entfernung der beiden Punkte\nbeträgt 5,0000000000."), meldungen);
  }

  // J61
  @Test
  void abstandPunktGerade() {
    neu(new Punkt(1, 3));
    neu(new Gerade("", 0, 0, 4, 0, 1));
    klicks(ABSTAND + "Abstand Punkt - Gerade", new double[] {1, 3, 2, 0}, meldung());
    assertEquals(List.of("Der Punkt hat von der Gerade einen Abstand\nvon 3,0000000000."),
        meldungen);
  }

  // J62
  @Test
  void abstandGeraden() {
    neu(new Gerade("", 0, 0, 1, 0, 1));
    neu(new Gerade("", 0, 2, 1, 2, 1));
    neu(new Gerade("", -5, 0, -5, 1, 1));
    klicks(ABSTAND + "Abstand paralleler Geraden", new double[] {3, 0, 3, 2}, meldung());
    // The vertical line x=-5 crosses y=0, so the second request only warns.
    klicks(ABSTAND + "Abstand paralleler Geraden", new double[] {3, 0, -5, -3}, meldung());
    assertEquals(List.of("Die beiden Geraden haben einen Abstand\nvon 2,0000000000.",
        "Geraden nicht parallel!"), meldungen);
  }

  // J63
  @Test
  void winkelgröße() {
    punkte();
    klicks("Messung/Berechnung/Winkelgröße", PPP, meldung());
    assertEquals(List.of("Die Größe des gesuchten Winkels\nbeträgt 90,0000000000°."), meldungen);
  }
}
