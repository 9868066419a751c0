/*
 * Tests curve input of three kinds: function graphs, parametric curves and polar curves, each
 * entered through its menu dialog. The dialog tests check the newest object by its distance to
 * sample points. Terms that are malformed or use the wrong variable are rejected, the message is
 * collected in Hilfe.meldungen in call order, and nothing is added to the drawing. The remaining
 * tests cover the data dialog and the re-parsing done by kopie.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class KurveTest {
  private static final String EK = "Eingabe/Kurve/";

  @Test // J53
  void funktionsgraph() {
    Hilfe.start();
    Hilfe.wähle(EK + "Funktionsgraph", Hilfe.dialog("Hinzufügen", "f", "x^2-2"));
    // On x^2-2 the value at x=0 is -2 and at x=2 it is 2, so both points lie on the graph and
    // their distance is exactly 0.
    assertEquals(0, Hilfe.letztes().abstand(0, -2));
    assertEquals(0, Hilfe.letztes().abstand(2, 2));
    // "x^" cannot be parsed, so only the message is recorded and the drawing keeps the single
    // graph added above.
    Hilfe.wähle(EK + "Funktionsgraph", Hilfe.dialog("Hinzufügen", "g", "x^"), Hilfe.meldung());
    assertEquals(List.of("Der Term \"x^\" ist nicht korrekt."), Hilfe.meldungen);
    assertEquals(1, Appl.zeichnung.zahlObjekte());
  }

  @Test // J54
  void parameterdarstellung() {
    Hilfe.start();
    Hilfe.wähle(EK + "Parameterdarstellung", Hilfe.dialog("Hinzufügen", "k", "cos(t)", "sin(t)", "0", "6,2832"));
    // cos(t), sin(t) for t from 0 to 6,2832 (decimal comma, just over 2π) traces the unit circle.
    // The origin is 1 from every point of it, and (0.6, -0.8) lies on it because 0.36 + 0.64 = 1.
    assertEquals(1, Hilfe.letztes().abstand(0, 0), 1e-4);
    assertEquals(0, Hilfe.letztes().abstand(0.6, -0.8), 1e-4);
  }

  @Test // J55
  void polarkoordinaten() {
    Hilfe.start();
    // The polar curve r = 2 over a full turn is the circle of radius 2, so the origin is 2 away
    // and (-2, 0) lies on it.
    Hilfe.wähle(EK + "Polarkoordinaten", Hilfe.dialog("Hinzufügen", "r", "2", "0", "6,2832"));
    assertEquals(2, Hilfe.letztes().abstand(0, 0), 1e-4);
    assertEquals(0, Hilfe.letztes().abstand(-2, 0), 1e-4);
  }

  @Test // J56
  void datenFunktion() {
    KegelschnittTest.daten(new Funktion("", "x^2-2"), "Funktionen", 1, -1, 1, "x^2-2");
  }

  @Test // J56
  void datenKurve() {
    KegelschnittTest.daten(new Kurve("", "t", "t^2"), "Kurven (Parameterdarstellung)", 2, 4, 2, "t^2");
  }

  @Test // J56
  void datenKurvePK() {
    KegelschnittTest.daten(new KurvePK("", "t"), "Kurven (Polarkoordinaten)", 0, Math.PI / 2, 1, "t");
  }

  @Test
  void falscheTerme() {
    Hilfe.start();
    // Each term uses the wrong variable: t in a function graph, x in a parametric term, y in a
    // polar term. All three are refused and none is added.
    Hilfe.wähle(EK + "Funktionsgraph", Hilfe.dialog("Hinzufügen", "", "t"), Hilfe.meldung());
    Hilfe.wähle(EK + "Parameterdarstellung", Hilfe.dialog("Hinzufügen", "", "t", "x"), Hilfe.meldung());
    Hilfe.wähle(EK + "Polarkoordinaten", Hilfe.dialog("Hinzufügen", "", "sqrt(y)"), Hilfe.meldung());
    assertEquals(0, Appl.zeichnung.zahlObjekte());
    Hilfe.neu(new Funktion("", "x"));
    Hilfe.wähle("Daten/Funktionen");
    // Editing the function in the data dialog with an unbalanced bracket is refused, and the
    // function keeps its old term "x".
    Hilfe.klick(1, 1, Hilfe.dialog("OK", null, "sin(x"), Hilfe.meldung());
    assertEquals("x", ((Funktion) Hilfe.letztes()).term);
    String v = "Der Term darf nur die Variable ";
    assertEquals(List.of(v + "x enthalten.", v + "t enthalten.", v + "t enthalten.",
        "Der Term \"sin(x\" ist nicht korrekt."), Hilfe.meldungen);
  }

  /** Laden setzt nur die Felder; kopie zerlegt die Terme neu, in t, auch neben Namen mit t */
  @Test
  void kopieZerlegtTerme() {
    Kurve k = new Kurve();
    k.termX = "sqrt(t)+arctan(t)";
    k.termY = "tan(t)*cosh(t)";
    k = (Kurve) k.kopie();
    // At t = 1, sqrt(1) + arctan(1) = 1 + π/4. This shows that kopie built upnX and upnY from
    // terms written directly into the fields.
    assertEquals(1 + Math.PI / 4, ParserFX.wert(k.upnX, 1), 1e-12);
    assertEquals(Math.tan(1) * Math.cosh(1), ParserFX.wert(k.upnY, 1), 1e-12);
    KurvePK r = new KurvePK();
    r.term = "artanh(t)-tanh(t)+sinh(t)";
    r = (KurvePK) r.kopie();
    // artanh(0.5) = ln((1+0.5)/(1-0.5))/2 = ln(3)/2, so the parsed term matches the closed form.
    assertEquals(Math.log(3) / 2 - Math.tanh(0.5) + Math.sinh(0.5), ParserFX.wert(r.upn, 0.5), 1e-12);
  }
}
