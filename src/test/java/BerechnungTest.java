/*
 * Tests of the Messung/Berechnung dialogs. rechne opens one calculation, and if a term is given it
 * first adds y = term and clicks its graph. It then fills one answer set per OK and keeps the
 * dialog's label texts joined by |. The checks look for German-format numbers with ten decimals,
 * and "?" where a result is undefined.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

class BerechnungTest {
  /** Menüpunkt wählen, ggf. auf den Graphen von y = term klicken, je Satz "w1;w2;..." füllen ("": keins), OK: die Texte */
  private static List<String> rechne(String term, String punkt, String... sätze) {
    Hilfe.start();
    List<String> l = new ArrayList<>();
    // The dialog stays open across all sets: each OK recomputes, the label text is captured after
    // each one, and the dialog is disposed only at the end.
    Consumer<JDialog> a = d -> {
      for (String s : sätze) {
        // An empty set leaves the fields as they are, so OK recomputes from the values the fields
        // already show.
        if (!s.isEmpty()) Hilfe.füllen(d, s.split(";"));
        Hilfe.drücken(d, "OK");
        l.add(Hilfe.text(d));
      }
      d.dispose();
    };
    if (term == null) Hilfe.wähle("Messung/Berechnung/" + punkt, a);
    else {
      Funktion f = Hilfe.neu(new Funktion("f", term));
      Hilfe.wähle("Messung/Berechnung/" + punkt);
      // Clicks at x = 1, y = f(1), evaluated from the function's postfix form, so the click lands
      // on the curve.
      Hilfe.klick(1, ParserFX.wert(f.upn, 1), a);
    }
    return l;
  }

  private static void enthält(List<String> l, String... texte) {
    for (int i = 0; i < texte.length; i++) assertTrue(l.get(i).contains(texte[i]), l.get(i));
  }

  @Test // J58
  void rechnen() {
    // "2*" is incomplete and gives ?, the unknown variable in "a+1" gives NaN, and "1,5*4" is read
    // with a decimal comma.
    enthält(rechne(null, "Rechnen", "2^10", "1,5*4", "2*", "a+1"), "|1024,0000000000|", "|6,0000000000|", "|?|", "|NaN|");
  }

  @Test // J59, eine Seite fehlerhaft oder mit anderer Variablen
  void gleichung() {
    // Each set is left side, right side and interval. x^2 = 2 on [0,2] gives √2, and no root on
    // [2,3] gives ?.
    enthält(rechne(null, "Gleichung lösen", "x^2;2;0;2", "x^2;2;2;3", "x^2;y;0;2", "x^2;2*;0;2"),
        "|1,4142135624|", "|?|", "|?|", "|?|");
  }

  @Test // J64
  void funktionswertAbleitungen() {
    String s = rechne("x^3-3*x", "Funktionswert, 1./2. Ableitung", "2").get(0);
    // For x^3-3*x at 2: f = 8-6 = 2, f' = 3·4-3 = 9, f'' = 6·2 = 12.
    assertTrue(s.contains("|2,0000000000|") && s.contains("|9,0000000000|") && s.contains("|12,0000000000|"), s);
    assertTrue(s.contains("|y = f(2,0000000000) = |") && s.contains("|y' = f'(2,0000000000) = |")
        && s.contains("|y'' = f''(2,0000000000) = |"), s);
  }

  @Test // J65, undefiniert
  void integral() {
    // The integral of x^2 over [0,2] is 8/3 ≈ 2,6666666667. sqrt is undefined on [-1,0), so the
    // result is ?.
    enthält(rechne("x^2", "Bestimmtes Integral", "0;2"), "|2,6666666667|");
    enthält(rechne("sqrt(x)", "Bestimmtes Integral", "-1;1"), "|?|");
    // ein zweites OK liest b = 1000 so, wie das Feld es zeigt
    enthält(rechne("1", "Bestimmtes Integral", "0;1000", ""), "|1000,0000000000|", "|1000,0000000000|");
  }

  @Test // J66
  void nullstelle() {
    enthält(rechne("x^2-2", "Nullstelle", "0;2", "2;3"), "|1,4142135624|", "|?|");
  }

  @Test // J67
  void extrempunkt() {
    // f' = 3x²-3 is zero at x = 1, where f(1) = 1-3 = -2.
    enthält(rechne("x^3-3*x", "Extrempunkt", "0;2"), "|1,0000000000|y = |-2,0000000000|");
  }

  @Test // J68
  void wendepunkt() {
    // f'' = 6x is zero at x = 0, where f(0) = 0.
    enthält(rechne("x^3-3*x", "Wendepunkt", "-1;2"), "|0,0000000000|y = |0,0000000000|");
  }

  @Test // LaTeX-Form von Funktionen
  void latex() {
    assertEquals("\\psplot[plotstyle=curve]{-10000000000.00000}{10000000000.00000}{x 3 exp 3 x mul sub}",
        new Funktion("f", "x^3-3*x").toLatex());
  }
}
