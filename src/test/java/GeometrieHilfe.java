import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;

/**
 * Gemeinsames der Tests für Punkte, Linien, Kreise und Winkel.
 */
abstract class GeometrieHilfe extends Hilfe {
  static final String PUNKT = "Eingabe/Punkt/", LINIE = "Eingabe/Gerade/Halbgerade/Strecke/",
      KREIS = "Eingabe/Kreis/Kreisbogen/", WINKEL = "Eingabe/Winkel/",
      BESONDERER_PUNKT = PUNKT + "Besonderer Punkt (Dreieck)/",
      BESONDERER_KREIS = KREIS + "Besonderer Kreis (Dreieck)/",
      ABSTAND = "Messung/Berechnung/Entfernung/Abstand/";
  static final Consumer<JDialog> OK = dialog("Hinzufügen");

  @BeforeEach
  void starten() {
    start();
  }

  /** Wählt den Menüpunkt und klickt die Punkte (x|y) der Reihe nach an; Antworten beim letzten */
  @SafeVarargs
  static void klicks(String pfad, double[] xy, Consumer<JDialog>... antworten) {
    wähle(pfad);
    int n = xy.length - 2;
    for (int i = 0; i < n; i += 2) klick(xy[i], xy[i + 1]);
    klick(xy[n], xy[n + 1], antworten);
  }

  /** Legt beim ersten Mal das Dreieck A(0|0), B(4|0), C(0|3) an und klickt A, B, C an */
  @SafeVarargs
  static void dreieck(String pfad, Consumer<JDialog>... antworten) {
    if (Appl.zeichnung.zahlPunkte() == 0)
      for (double[] p : new double[][] {{0, 0}, {4, 0}, {0, 3}}) neu(new Punkt(p[0], p[1]));
    klicks(pfad, new double[] {0, 0, 4, 0, 0, 3}, antworten);
  }

  /** Punkt x, y; Linie x1, y1, x2, y2; Kreis x, y, r, w0, wi; Winkel x, y, w0, wi (die ersten) */
  static void ist(Punktmenge pm, double... w) {
    double[] v = pm instanceof Punkt p ? new double[] {p.x, p.y}
        : pm instanceof Linie l ? new double[] {l.x1, l.y1, l.x2, l.y2}
        : pm instanceof Kreis k ? new double[] {k.x, k.y, k.r, k.w0, k.wi}
        : pm instanceof Winkel a ? new double[] {a.x, a.y, a.w0, a.wi} : null;
    assertArrayEquals(w, Arrays.copyOf(v, w.length), 1e-9);
  }

  /**
   * J56: klickt das Objekt bei (x|y) über den Menüpunkt Daten/eintrag an; Feld i zeigt 1, OK
   * speichert 2; dann löscht Löschen das Objekt bei (x2|y2). Liefert das geänderte Objekt.
   */
  static Punktmenge daten(String eintrag, int i, double x, double y, double x2, double y2) {
    String[] w = new String[i + 1];
    w[i] = "2";
    wähle("Daten/" + eintrag);
    klick(x, y, d -> {
      assertEquals("1,0000000000", ((JTextField) felder(d.getContentPane()).get(i)).getText());
      füllen(d, w);
      drücken(d, "OK");
    });
    Punktmenge pm = objekt(0);
    wähle("Daten/" + eintrag);
    klick(x2, y2, dialog("Löschen"));
    assertEquals(0, Appl.zeichnung.zahlObjekte());
    return pm;
  }

  /** Ist im Bild der Zeichnung um den Punkt (x|y) etwas gezeichnet? */
  static boolean gezeichnet(double x, double y) {
    Point2D p = pixel(x, y);
    for (int i = -1; i <= 1; i++)
      for (int j = -1; j <= 1; j++)
        if (((BufferedImage) appl.img).getRGB((int) p.getX() + i, (int) p.getY() + j) != -1)
          return true;
    return false;
  }
}
