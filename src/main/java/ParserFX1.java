import java.util.Vector;

/**
  * Erste Ableitung eines Terms in UPN, symbolisch aus dem Term gebildet.
  *
  * Der Term wird in derselben Reihenfolge zerlegt wie von ParserFX.upn; 
  * abgeleitet wird nach x, andere Variablen gelten als Konstanten.
  */
public class ParserFX1 extends ParserFX {
	
	/**
	  * Erzeugt 'u fu', z.B. 'x sin'.
	  */
	private static Vector funktion(Vector u, String fu) {
		Vector neu = kopie(u);
		neu.add(fu);
		return neu;
	}
	
	/**
	  * Ableitungsregel einer Operation.
	  *
	  * @param op UPN-Zeichen, z.B. 'pr' oder 'sin'
	  * @param a, b Operanden (bei einstelligen Operationen nur 'a')
	  * @param a1, b1 deren Ableitungen
	  * @return UPN der Ableitung
	  */
	protected static Vector ableitung(String op, Vector a, Vector a1, 
			Vector b, Vector b1) {
		if (op.equals("su")) return summe(a1, b1);
		if (op.equals("di")) return differenz(a1, b1);
		if (op.equals("mi")) return minus(a1);
		if (op.equals("pr")) return summe(produkt(a1, b), produkt(a, b1));
		if (op.equals("qu")) {
			return quotient(differenz(produkt(a1, b), produkt(a, b1)), 
				potenz(b, zahl(2.0)));
		}
		if (op.equals("po")) {
			// Exponent ohne x (b' = 0): (a^b)' = b a^(b-1) a'
			if (wert(b1, NaN) == 0.0) {
				return produkt(produkt(b, potenz(a, differenz(b, zahl(1.0)))), a1);
			}
			// a^b = e^(b ln a): (a^b)' = a^b (b' ln a + b a'/a)
			return produkt(potenz(a, b), summe(produkt(b1, funktion(a, "ln")), 
				quotient(produkt(b, a1), a)));
		}
		// Funktionen, Kettenregel: (f(a))' = f'(a) a'
		Vector aa = potenz(a, zahl(2.0));
		if (op.equals("abs")) return produkt(funktion(a, "sgnl"), a1);
		if (op.equals("sgnl")) return zahl(0.0);
		if (op.equals("sqrt")) {
			return quotient(a1, produkt(zahl(2.0), funktion(a, "sqrt")));
		}
		if (op.equals("exp")) return produkt(funktion(a, "exp"), a1);
		if (op.equals("ln")) return quotient(a1, a);
		if (op.equals("sin")) return produkt(funktion(a, "cos"), a1);
		if (op.equals("cos")) return minus(produkt(funktion(a, "sin"), a1));
		if (op.equals("tan")) {
			return quotient(a1, potenz(funktion(a, "cos"), zahl(2.0)));
		}
		if (op.equals("arcsin")) {
			return quotient(a1, funktion(differenz(zahl(1.0), aa), "sqrt"));
		}
		if (op.equals("arccos")) {
			return minus(quotient(a1, funktion(differenz(zahl(1.0), aa), "sqrt")));
		}
		if (op.equals("arctan")) return quotient(a1, summe(zahl(1.0), aa));
		if (op.equals("sinh")) return produkt(funktion(a, "cosh"), a1);
		if (op.equals("cosh")) return produkt(funktion(a, "sinh"), a1);
		if (op.equals("tanh")) {
			return quotient(a1, potenz(funktion(a, "cosh"), zahl(2.0)));
		}
		if (op.equals("arsinh")) {
			return quotient(a1, funktion(summe(aa, zahl(1.0)), "sqrt"));
		}
		if (op.equals("arcosh")) {
			return quotient(a1, funktion(differenz(aa, zahl(1.0)), "sqrt"));
		}
		return quotient(a1, differenz(zahl(1.0), aa)); // artanh
	}
	
	/**
	  * Ableitung einer zweistelligen Operation, die den Teilterm an der 
	  * Stelle 'i' teilt.
	  */
	private static Vector upn1Op(
	String op,
	String term,
	int ls, 
	int i, 
	int rs) throws ParserFXException {
		return ableitung(op, upn(term, ls, i), upn1(term, ls, i), 
			upn(term, i + 1, rs), upn1(term, i + 1, rs));
	}
	
	/**
	  * Erste Ableitung des Teilterms zwischen 'ls' und 'rs' in UPN.
	  */
	protected static Vector upn1(
	String term, 
	int ls, 
	int rs) throws ParserFXException {
		// Prueft den Teilterm; nicht zerlegbare Terme werfen hier.
		Vector upn = upn(term, ls, rs);
		int i = positionZeichenRechts('+', '-', term, ls, rs);
		if (i > ls) return upn1Op(term.charAt(i) == '+' ? "su" : "di", term, ls, i, rs);
		if (i == ls) {
			Vector a1 = upn1(term, ls + 1, rs);
			if (term.charAt(i) == '+') return a1; else return minus(a1);
		}
		i = positionZeichenRechts('*', ':', term, ls, rs);
		if (i > ls) return upn1Op(term.charAt(i) == '*' ? "pr" : "qu", term, ls, i, rs);
		i = positionZeichenRechts('/', term, ls, rs);
		if (i > ls) return upn1Op("qu", term, ls, i, rs);
		i = positionZeichenLinks('^', term, ls, rs);
		if (i > ls) return upn1Op("po", term, ls, i, rs);
		if (term.charAt(ls) == '(') if (term.charAt(rs - 1) == ')') return upn1(term, ls + 1, rs - 1);
		String fu = nameFunktion(term, ls, rs);
		if (fu != null) {
			int la = ls + fu.length() + 1;
			return ableitung(fu, upn(term, la, rs - 1), upn1(term, la, rs - 1), null, null);
		}
		// Zahl, Konstante 'e' oder 'pi', Variable
		return zahl(upn.contains("x") ? 1.0 : 0.0);
	}
	
	/**
	  * Erste Ableitung eines Terms wie '3*x+sin(x)' in UPN, z.B.  
	  * '3.0 x cos su'. Dezimalkommas werden durch Punkte ersetzt.
	  */
	static Vector upn1(String term) throws ParserFXException {
		term = term.replace(',', '.');
		return upn1(term, 0, term.length());
	}
}
