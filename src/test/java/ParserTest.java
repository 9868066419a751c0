/*
 * Tests the term parsers. The derivatives built by ParserFX1.upn1 and ParserFX2.upn2 are checked
 * against central difference quotients of ParserFX values. The file also checks parse errors, the
 * root search ParserG2D.ivs and the PostScript text built by ParserPS.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class ParserTest {
  /**
   * Central difference with step 1e-5: (f(x+h) - f(x-h)) / 2h, evaluated from the same postfix
   * list.
   */
  private static double d(Vector upn, double x) {
    return (ParserFX.wert(upn, x + 1e-5) - ParserFX.wert(upn, x - 1e-5)) / 2e-5;
  }

  /** Alle Funktionen, Ketten-, Produkt-, Quotienten-, Potenzregel, Konstanten: f' und f'' gegen Differenzenquotienten */
  @Test
  void ableitungen() throws ParserFXException {
    // Every term is evaluated at 0.5, where each function is defined. arcosh is shifted to x+1
    // because it needs arguments of at least 1. "x:2" is a division, and "1,5" uses a decimal
    // comma.
    for (String t : ("abs(x-1) sgnl(x) sqrt(x) exp(2*x) ln(x) sin(2*x) cos(x) tan(x) arcsin(x) arccos(x) arctan(x)"
        + " sinh(x) cosh(x) tanh(x) arsinh(x) arcosh(x+1) artanh(x) x*sin(x) x/(1+x) x:2 -x^2+x (x-1)^sqrt(4)"
        + " x^x 2^x e^x x^pi pi*x 1,5*x").split(" ")) {
      Vector f1 = ParserFX1.upn1(t);
      assertEquals(d(ParserFX.upn(t), 0.5), ParserFX.wert(f1, 0.5), 1e-6, t);
      // f'' is compared with the difference quotient of the parsed f', not of f. An error in f''
      // therefore shows up even if f' is right.
      assertEquals(d(f1, 0.5), ParserFX.wert(ParserFX2.upn2(t), 0.5), 1e-6, t);
    }
  }

  /** Nicht zerlegbar: Ausnahme bzw. NaN */
  @Test
  void fehlerhafterTerm() {
    assertThrows(ParserFXException.class, () -> ParserFX1.upn1("sin(x"));
    assertThrows(ParserFXException.class, () -> ParserFX2.upn2("2*x+"));
    // Unlike the two derivative parsers, ivs returns NaN for a broken term instead of throwing.
    assertEquals(Double.NaN, ParserG2D.ivs("2*", 0, 0, 1));
  }

  /** Pole, kein Wechsel, Wechsel nur innen, undefinierter Rand */
  @Test
  void intervallschachtelung() {
    assertEquals(Double.NaN, ParserG2D.ivs("1/x", 0, -1, 1));
    // tan changes sign on [1,2] only across its pole at π/2, so no root is reported.
    assertEquals(Double.NaN, ParserG2D.ivs("tan(x)", 0, 1, 2));
    assertEquals(Double.NaN, ParserG2D.ivs("x^2+1", 0, -1, 1));
    // x^2-1 is positive at both ends of [-2,2] and changes sign only inside; -1 is the root
    // returned here.
    assertEquals(-1, ParserG2D.ivs("x^2-1", 0, -2, 2), 1e-12);
    // ln is undefined at the left edge 0, yet the root 1 is still found.
    assertEquals(1, ParserG2D.ivs("ln(x)", 0, 0, 3), 1e-12);
  }

  /** PostScript: Operatoren, Konstanten, Grad statt Bogenmaß */
  @Test
  void postScript() {
    String[] t = {"-pi:x+e", "sin(t)", "arctan(x)"};
    // PostScript trig works in degrees. sin(t) first multiplies t by 57.29578 (180/π). "x 1 atan"
    // gives an angle in degrees from 0 to 360, which is moved above 180 down by 360 and divided
    // back to radians.
    String[] ps = {"3.141593 x div neg 2.718282 add", "t 57.29578 mul sin",
        "x 1 atan dup 180 gt {360 sub} if 57.29578 div"};
    for (int i = 0; i < t.length; i++) assertEquals(ps[i], ParserPS.upnPS(t[i], 0, t[i].length()));
  }
}
