import java.util.Stack;
import java.util.Vector;

/**
  * Parser fuer Terme mit einer Variablen und deren Auswertung (im Hintergrund).
  *
  * Unterstuetzt: Zahlen, Addition, Subtraktion, Multiplikation 
  * und Division, Potenzen, Klammern, die Konstanten 'e' und 'pi' sowie 
  * Funktionen wie sqrt(), abs(), sin() usw.
  * NICHT unterstuetzt: Vereinfachung bei Funktionen. 
  */
public class ParserFX {
	/** Not-a-number. */
	static final double NaN = 0.0 / 0.0;
	/** Anzahl der Schritte fuer die Intervallsuche. */
	static final int ZAHL_SCHRITTE = 16;
	/** Mathematical constants. */
	private static final String KO[] = {
		"e",
		"pi"
	};
	/** Binary operators (excluding minus). */
	protected static final String OP2[] = {
		"su", // add
		"di", // substraction
		"pr", // product
		"qu", // quotient
		"po"  // power
	};
	/** Mathematische Funktionen. */
	private static final String FU[] = {
		"abs",
		"sgnl",
		"sqrt",
		"exp",
		"ln",
		"sin",
		"cos",
		"tan",
		"arcsin",
		"arccos",
		"arctan",
		"sinh",
		"cosh",
		"tanh",
		"arsinh",
		"arcosh",
		"artanh"
	};
	
	/**
	  * Prueft, ob die Grenzen des Teilterms gueltig sind.
	  */
	protected static boolean ok(String term, int ls, int rs) {
		if (term == null) return false;
		if (ls < 0) return false;
		// This also rejects an empty whole term.
		if (ls >= term.length()) return false;
		if (rs < ls) return false;
		return true;
	}
	
	/**
	  * Position des rechten Zeichens ausserhalb von Klammern.
	  *
	  * @param zeichen NICHT '(' und/oder ')'!
	  * @return 'pos' (rechtes Zeichen) oder 'ls - 1' (kein passendes)
	  */
	protected static int positionZeichenRechts(char zeichen, String term, 
			int ls, int rs) {
		int z = 0;
		int pos = ls - 1;
		for (int i = ls; i < rs; i++) {
			char t = term.charAt(i);
			// The depth is updated before the check, so characters inside any parentheses are
			// skipped. After an unmatched ')' the depth is negative and later characters are
			// skipped too.
			if (t == '(') z++;
			if (t == ')') z--;
			if (z == 0) {
				if (t == zeichen) pos = i;
			}
		}
		return pos;
	}
	
	/**
	  * Position des linken Zeichens.
	  *
	  * @return 'pos' (linkes Zeichen) oder 'ls - 1' (kein passendes)
	  */
	protected static int positionZeichenLinks(char zeichen, String term, 
			int ls, int rs) {
		int z = 0;
		for (int i = ls; i < rs; i++) {
			char t = term.charAt(i);
			if (t == '(') z++;
			if (t == ')') z--;
			if (z == 0) {
				if (t == zeichen) return i;
			}
		}
		return ls - 1;
	}
	
	/**
	  * @return Position des rechtesten der beiden Zeichen ausserhalb von 
	  *         Klammern oder 'ls - 1' (keines)
	  */
	protected static int positionZeichenRechts(char z1, char z2, String term, 
			int ls, int rs) {
		int z = 0;
		int pos = ls - 1;
		for (int i = ls; i < rs; i++) {
			char t = term.charAt(i);
			if (t == '(') z++;
			if (t == ')') z--;
			if (z == 0) {
				if ((t == z1) || (t == z2)) {
					pos = i;
				}
			}
		}
		return pos;
	}
	
		/**
		  * @return true, wenn der Term keine Variable enthaelt
		  */
	private static boolean konstant(Vector upn) {
		if (upn == null) return false;
		for (int i = 0; i < upn.size(); i++) {
			Object o = upn.elementAt(i);
			// A one-letter lowercase token counts as a variable, so 'e' is never folded here,
			// while the two-letter 'pi' is. The mathKonstante checks in the builders keep a lone
			// 'pi' symbolic.
			if (o instanceof Double) continue;
			String token = (String) o;
			if (token.length() != 1) continue;
			char t = token.charAt(0);
			if (!Character.isLowerCase(t)) continue;
			return false; // Variable enthalten
		}
		return true;
	}
	
	/**
	  * @return true, wenn der Substring variabelenfrei ist.
	  */
	protected static boolean konstant(String term, int ls, int rs) {
		for (int i = ls; i < rs; i++) {
			char t = term.charAt(i);
			// Every lowercase letter counts, including those of function names and 'pi', so
			// "sin(2)" is reported as not constant.
			if (Character.isLowerCase(t)) return false;
		}
		return true;
	}
	
	/**
	  * Einziges Element ist 'e' oder 'pi'.
	  */
	private static boolean mathKonstante(Vector upn) {
		if (upn == null) return false;
		// Only a lone 'e' or 'pi' is detected. A larger constant term such as '2.0 pi pr' is still
		// folded to a number by the builders.
		if (upn.size() != 1) return false;
		Object o = upn.elementAt(0);
		if (!(o instanceof String)) return false;
		String token = (String) o;
		for (int i = 0; i < KO.length; i++) {
			if (token.equals(KO[i])) return true;
		}
		return false;
	}
	
		/**
		  * @return true, wenn der Term eine Konstante 0 darstellt
		  */
	private static boolean gleich0(Vector upn) {
		if (!konstant(upn)) return false;
		// The argument 0.0 has no effect because the term contains no variable.
		return wert(upn, 0.0) == 0.0;
	}
	
		/**
		  * @return true, wenn der Term eine Konstante 1 darstellt
		  */
	private static boolean gleich1(Vector upn) {
		if (!konstant(upn)) return false;
		return wert(upn, 0.0) == 1.0;
	}
	
		/**
		  * @return eine flache Kopie der UPN-Darstellung
		  */
	protected static Vector kopie(Vector upn) {
		// Double and String elements are immutable, so a shallow copy is enough. Appending to the
		// copy never changes the input vector.
		if (upn == null) return null;
		Vector neu = new Vector();
		for (int i = 0; i < upn.size(); i++) {
			neu.add(upn.elementAt(i));
		}
		return neu;
	}
	
	/**
	  * Erzeugt eine 'Vector'-Darstellung einer Zahl.
	  */
	protected static Vector zahl(double zahl) {
		Vector z = new Vector();
		z.add(new Double(zahl));
		return z;
	}
	
	/**
	  * Additionen werden als '<Element1> <Element2> su' dargestellt; 
	  * konstante Summen werden direkt ausgerechnet.
	  *
	  * Eine vollautomatische Vereinfachung findet nicht statt, lediglich eine 
	  * Grundrechenartmaessige.
	  */
	protected static Vector summe(Vector a, Vector b) {
		if (konstant(a) && konstant(b)) {
			if (!mathKonstante(a)) {
				if (!mathKonstante(b)) return zahl(wert(a, 0.0) + wert(b, 0.0));
			}
		}
		if (gleich0(a)) return kopie(b);
		if (gleich0(b)) return kopie(a);
		Vector neu = kopie(a);
		neu.addAll(b);
		neu.add("su");
		return neu;
	}
	
	/**
	  * Differenzen werden als '<Element1> <Element2> di' dargestellt; 
	  * konstante Differenzen werden direkt ausgerechnet.
	  */
	protected static Vector differenz(Vector a, Vector b) {
		if (konstant(a) && konstant(b)) {
			if (mathKonstante(a) || mathKonstante(b)) {
			} else {
				return zahl(wert(a, 0.0) - wert(b, 0.0));
			}
		}
		// 0 - b becomes the unary 'mi' form rather than a 'di' node.
		if (gleich0(a)) return minus(b);
		if (gleich0(b)) return kopie(a);
		Vector neu = kopie(a);
		neu.addAll(b);
		neu.add("di");
		return neu;
	}
	
	/**
	  * Minus-Operation.
	  */
	protected static Vector minus(Vector a) {
		if (konstant(a)) {
			if (!mathKonstante(a)) {
				return zahl(-wert(a, 0.0));
			}
		}
		Vector neu = kopie(a);
		neu.add("mi");
		return neu;
	}
	
	/**
	  * Multiply.
	  */
	protected static Vector produkt(Vector a, Vector b) {
		if (konstant(a) && konstant(b)) {
			if (!mathKonstante(a)) { // 'e' ist keine echte Konstante!
				if (!mathKonstante(b)) return zahl(wert(a, 0.0) * wert(b, 0.0));
			}
		}
		if (gleich0(a)) return zahl(0.0);
		if (gleich0(b)) return zahl(0.0);
		if (gleich1(a)) return kopie(b);
		if (gleich1(b)) return kopie(a);
		Vector neu = kopie(a);
		neu.addAll(b);
		neu.add("pr");
		return neu;
	}
	
	/**
	  * Quotient.
	  */
	protected static Vector quotient(Vector a, Vector b) {
		if (konstant(a) && konstant(b)) {
			if (!mathKonstante(a)) { // e! pi!
				if (!mathKonstante(b)) {
					double bb = wert(b, 0.0);
					// Division by a constant zero is not folded. The 'qu' node stays and evaluates
					// to NaN.
					if (bb != 0.0) return zahl(wert(a, 0.0) / bb);
				}
			}
		}
		if (gleich0(a)) return zahl(0.0);
		if (gleich1(b)) return kopie(a);
		Vector neu = kopie(a);
		neu.addAll(b);
		neu.add("qu");
		return neu;
	}
	
	/**
	  * Potenziere.
	  */
	protected static Vector potenz(Vector a, Vector b) {
		if (konstant(a) && konstant(b)) {
			if (!mathKonstante(a)) { // e! pi!
				if (!mathKonstante(b)) {
					return zahl(Math.pow(wert(a, 0.0), wert(b, 0.0)));
				}
			}
		}
		if (gleich0(a)) return zahl(0.0); // Fuer b > 0! ;-)
		if (gleich0(b)) return zahl(1.0);
		if (gleich1(a)) return zahl(1.0);
		if (gleich1(b)) return a;
		Vector neu = kopie(a);
		neu.addAll(b);
		neu.add("po");
		return neu;
	}
	
	/**
	  * Liefert die UPN-Darstellung des als Summe/Differenz dargestellten 
	  * Terms oder <b>null</b>, wenn der Term nicht so aufgebaut ist.
	  *
	  * @return UPN-Darstellung oder <b>null</b>
	  */
	private static Vector upnSuDiPlMi(
	String term,
	int ls, 
	int rs) throws ParserFXException {
		// Splitting at the rightmost '+' or '-' makes them left-associative: "5-2-1" is (5-2)-1 =
		// 2.
		int i = positionZeichenRechts('+', '-', term, ls, rs);
		if (i > ls) {
			Vector a = upn(term, ls, i);
			Vector b = upn(term, i + 1, rs);
			if (term.charAt(i) == '+') return summe(a, b); else return differenz(a, b);
		} else if (i == ls) {
			Vector a = upn(term, ls + 1, rs);
			if (term.charAt(i) == '+') return a; else return minus(a);
		} else {
			return null;
		}
	}
	
	/**
	  * UPN fuer Produkt oder Quotient (mit ':').
	  * Falls der Term nicht so aufgebaut ist, wird <b>null</b>
	  * geliefert.
	  *
	  * @return 'a b pr' bzw. 'a b qu'
	  */
	private static Vector upnPrQu(
	String term,
	int ls, 
	int rs) throws ParserFXException {
		int i = positionZeichenRechts('*', ':', term, ls, rs);
		// A '*' or ':' at 'ls' has no left operand and does not count as a split.
		if (i > ls) {
			Vector a = upn(term, ls, i);
			Vector b = upn(term, i + 1, rs);
			if (term.charAt(i) == '*') return produkt(a, b); else return quotient(a, b);
		} else {
			return null;
		}
	}
	
	/**
	  * UPN fuer einen Bruch mit '/'.
	  */
	private static Vector upnBr(
	String term,
	int ls, 
	int rs) throws ParserFXException {
		int i = positionZeichenRechts('/', term, ls, rs);
		if (i > ls) {
			return quotient(upn(term, ls, i), upn(term, i + 1, rs));
		} else {
			return null;
		}
	}
	
	private static Vector upnPo(
	String term,
	int ls, 
	int rs) throws ParserFXException {
		// Splitting at the leftmost '^' makes powers right-associative: "2^3^2" is 2^(3^2) = 512.
		int i = positionZeichenLinks('^', term, ls, rs);
		if (i > ls) {
			return potenz(upn(term, ls, i), upn(term, i + 1, rs));
		} else {
			return null;
		}
	}
	
	/**
	  * UPN if term was enclosed in parentheses.
	  */
	private static Vector upnKl(
	String term,
	int ls, 
	int rs) throws ParserFXException {
		if (term.charAt(ls) == '(') if (term.charAt(rs - 1) == ')') return upn(term, ls + 1, rs - 1);
		return null;
	}
	
	/**
	  * @return z.B. 'abs'
	  */
	protected static String nameFunktion(String term, int ls, int rs) {
		String fu = term.substring(ls, rs);
		// The term must end in ')' and its text before the first '(' must be a known function
		// name: "sin(x)" passes, "sin x" does not.
		if (!fu.endsWith(")")) return null;
		int p = fu.indexOf('(');
		if (p < 0) return null;
		String name = fu.substring(0, p);
		for (int i = 0; i < FU.length; i++) {
			if (name.equals(FU[i])) return name;
		}
		return null;
	}
	
	/**
	  * UPN funktion.
	  */
	private static Vector upnFu(
	String term, 
	int ls, 
	int rs) throws ParserFXException {
		String fu = nameFunktion(term, ls, rs);
		if (fu == null) return null;
		// The argument lies between the '(' right after the name and the final ')'.
		Vector upn = upn(term, ls + fu.length() + 1, rs - 1);
		if (upn == null) return null;
		upn.add(fu);
		return upn;
	}
	
	/**
	  * UPN number. Decimal point is allowed.
	  */
	private static Vector upnZa(
	String term, 
	int ls, 
	int rs) {
		String zahl = term.substring(ls, rs);
		try {
			return zahl(Double.parseDouble(zahl));
		} catch (NumberFormatException ex) {
			return null;
		}
	}
	
	/**
	  * UPN einer Variablen (ein Kleinbuchstabe).
	  */
	private static Vector upnVa(
	String term, 
	int ls, 
	int rs) {
		if (rs - ls != 1) return null;
		char x = term.charAt(ls);
		if (!Character.isLowerCase(x)) return null;
		Vector upn = new Vector();
		upn.add("" + x);
		return upn;
	}
	
	/**
	  * Vergleich mit den Konstanten 'e', 'pi'.
	  *
	  * @return 'e', 'pi' oder <b>null</b>
	  */
	protected static String nameKonstante(String term, int ls, int rs) {
		String t = term.substring(ls, rs);
		for (int i = 0; i < KO.length; i++) {
			if (t.equals(KO[i])) return t;
		}
		return null;
	}
	
	/**
	  * UPN constant.
	  */
	private static Vector upnKo(String term, int ls, int rs) {
		for (int i = 0; i < KO.length; i++) {
			String name = nameKonstante(term, ls, rs);
			if (name == null) return null;
			Vector k = new Vector();
			k.add(name);
			return k;
		}
		return null;
	}
	
	/**
	  * Wandelt den Teilterm zwischen 'ls' und 'rs' in UPN um, z.B. 
	  * '3*x+sin(x)' in '3.0 x pr x sin su'.
	  *
	  * @param term Mathematischer Term zur Bestimmung.
	  * @return UPN (umgekehrte polnische Notation)
	  */
	protected static Vector upn(
	String term, 
	int ls, 
	int rs) throws ParserFXException {
		Vector upn;
		if (!ok(term, ls, rs)) throw new ParserFXException();
		// Operators are tried from weakest to strongest binding, so the weakest one splits the
		// term first and is evaluated last. '/' is tried after '*' and ':', so "6:2/3" becomes
		// 6:(2/3) = 9.
		upn = upnSuDiPlMi(term, ls, rs);
		if (upn != null) return upn;
		upn = upnPrQu(term, ls, rs);
		if (upn != null) return upn;
		upn = upnBr(term, ls, rs);
		if (upn != null) return upn;
		upn = upnPo(term, ls, rs);
		if (upn != null) return upn;
		upn = upnKl(term, ls, rs);
		if (upn != null) return upn;
		upn = upnFu(term, ls, rs);
		if (upn != null) return upn;
		upn = upnZa(term, ls, rs);
		if (upn != null) return upn;
		upn = upnKo(term, ls, rs);
		if (upn != null) return upn;
		upn = upnVa(term, ls, rs);
		if (upn != null) return upn;
		throw new ParserFXException();
	}
	
	/**
	  * Wandelt einen Term wie '3*x+sin(x)' in UPN um. 
	  * Dezimalkommas werden dabei durch Punkte ersetzt.
	  *
	  * @param term Mathematischer Term zur Bestimmung.
	  * @return UPN (umgekehrte polnische Notation)
	  */
	public static Vector upn(String term) throws ParserFXException {
		// A decimal comma is accepted: "1,5*x" becomes '1.5 x pr'.
		StringBuffer buf = new StringBuffer(term);
		for (int i = 0; i < buf.length(); i++) {
			char c = buf.charAt(i);
			if (c == ',') buf.setCharAt(i, '.');
		}
		term = new String(buf);
		return upn(term, 0, term.length());
	}
	
	protected static double sinh(double x) {
		double ex = Math.exp(x);
		return (ex - 1.0 / ex) / 2.0;
	}
	
	protected static double cosh(double x) {
		double ex = Math.exp(x);
		return (ex + 1.0 / ex) / 2.0;
	}
	
	protected static double tanh(double x) {
		double ex = Math.exp(2.0 * x);
		// For large x, ex overflows and the quotient would be NaN instead of 1.
		if (Double.isInfinite(ex)) return 1.0;
		return (ex - 1.0) / (ex + 1.0);
	}
	
	protected static double arsinh(double x) {
		return Math.log(x + Math.sqrt(x * x + 1.0));
	}
	
	/**
	 * Defined only for x >= 1. Below that, the square root and so the result are NaN.
	 */
	protected static double arcosh(double x) {
		return Math.log(x + Math.sqrt(x * x - 1.0));
	}
	
	/**
	 * For |y| >= 1 the result is NaN or infinite, and wert turns infinity into NaN.
	 */
	protected static double artanh(double y) {
		return Math.log((1.0 + y) / (1.0 - y)) / 2.0;
	}
	
	/**
	  * Errechne Wert des Terms fuer jeden x-Wert neu.
	  *
	  * @param upn UPN-Darstellung
	  * @return Wert oder 'NaN'
	  */
	public static double wert(Vector upn, double dx) {
		if (upn == null) return Double.NaN;
		Stack stack = new Stack();
		for (int i = 0; i < upn.size(); i++) {
			Object o = upn.elementAt(i);
			if (o instanceof Double) {
				stack.push(o);
				continue;
			}
			String token = (String) o;
			double x = 0.0;
			// For unary tokens 'x' stays 0.0 and is not used.
			double y = NaN;
			if (token.equals("e")) {
				y = Math.E;
			} else if (token.equals("pi")) {
				y = Math.PI;
			} else if (token.equals("x")) {
				y = dx;
			} else if (token.length() == 1) {
				// Another variable letter has no value.
				y = NaN;
			} else {
				// The first pop is the right operand and the second the left one: '8 2 qu' gives x
				// = 8, y = 2 and the result 4.
				y = ((Double) stack.pop()).doubleValue();
				for (int j = 0; j < OP2.length; j++) {
					if (token.equals(OP2[j])) {
						x = ((Double) stack.pop()).doubleValue();
						if (Double.isNaN(x)) return NaN;
					}
				}
				if (Double.isNaN(y)) return NaN;
				if (token.equals("su")) y = x + y; else
				if (token.equals("di")) y = x - y; else
				if (token.equals("mi")) y = -y; else
				if (token.equals("pr")) y = x * y; else
				if (token.equals("qu")) {
					y = x / y; // !!!
				} else
				if (token.equals("po")) {
					y = Math.pow(x, y); // y = x^y
				} else
				if (token.equals("abs")) {
					y = Math.abs(y);
				} else
				if (token.equals("sgnl")) {
					// Zero has no sign here and yields NaN.
					if (y > 0.0) y = 1.0; else if (y < 0.0) y = -1.0; else y = NaN;
				} else
				if (token.equals("sqrt")) {
					y = Math.sqrt(y);
				} else
				if (token.equals("exp")) {
					y = Math.exp(y);
				} else
				if (token.equals("ln")) {
					y = Math.log(y);
				} else
				if (token.equals("sin")) { // !!! RAD !!!
					y = Math.sin(y);
				} else
				if (token.equals("cos")) {
					y = Math.cos(y);
				} else
				if (token.equals("tan")) {
					y = Math.tan(y);
				} else
				if (token.equals("arcsin")) {
					y = Math.asin(y);
				} else
				if (token.equals("arccos")) {
					y = Math.acos(y);
				} else
				if (token.equals("arctan")) {
					y = Math.atan(y);
				} else
				if (token.equals("sinh")) {
					y = sinh(y);
				} else
				if (token.equals("cosh")) {
					y = cosh(y);
				} else
				if (token.equals("tanh")) {
					y = tanh(y);
				} else
				if (token.equals("arsinh")) {
					y = arsinh(y);
				} else
				if (token.equals("arcosh")) {
					y = arcosh(y);
				} else
				if (token.equals("artanh")) {
					y = artanh(y);
				}
			}
			// Infinite intermediate results become NaN, so NaN is the only failure value. The NaN
			// checks above then end the evaluation early.
			if (Double.isInfinite(y)) y = NaN;
			stack.push(new Double(y));
		}
		// Leftover operands mean the UPN was malformed, and the result is NaN.
		if (stack.size() != 1) return NaN;
		double endwert = ((Double) stack.pop()).doubleValue();
		if (Double.isInfinite(endwert)) return NaN;
		return endwert;
	}
	
	/**
	  * @param anf 'anf < ende'
	  * @param bestbisher bisher bestes Maximum
	  * @return groesster gefundener Wert, mindestens 'bestbisher'
	  */
	static double lokalesMaximum(
	Vector upn, 
	double anf, 
	double ende, 
	double bestbisher) {
		// 16 sub-intervals give 15 interior samples, and the ends are not evaluated. For anf 0 and
		// ende 1.6 the samples are 0.1 to 1.5.
		double dx = (ende - anf) / ZAHL_SCHRITTE;
		double max = bestbisher;
		for (int i = 1; i < ZAHL_SCHRITTE; i++) {
			double y = wert(upn, anf + i * dx);
			// Comparisons with NaN are false, so undefined samples are skipped, and a NaN
			// 'bestbisher' is never replaced.
			if (y > max) max = y;
		}
		return max;
	}
	
	static double lokalesMinimum(
	Vector upn, 
	double anf, 
	double ende, 
	double bestbisher) {
		double dx = (ende - anf) / ZAHL_SCHRITTE;
		double min = bestbisher;
		for (int i = 1; i < ZAHL_SCHRITTE; i++) {
			double y = wert(upn, anf + i * dx);
			if (y < min) min = y;
		}
		return min;
	}
	
	/**
	  * z.B. 1/x hat eine ungerade Polstelle innerhalb des Intervalls, hier aber
	  * wird nach starken 'Spruengen' gesucht!
	  *
	  * @return true, wenn kein Zwischenwert echt zwischen den Randwerten liegt
	  */
	static boolean ungeraderPol(Vector upn, double anf, double ende) {
		double dx = (ende - anf) / ZAHL_SCHRITTE;
		double yInl = wert(upn, anf);
		double yRechts = wert(upn, ende);
		// If either end value is NaN, min and max are NaN. No sample can then lie between them,
		// and the result is true.
		double ymin = Math.min(yInl, yRechts);
		double ymax = Math.max(yInl, yRechts);
		for (int i = 1; i < ZAHL_SCHRITTE; i++) {
			double y = wert(upn, anf + i * dx);
			if (Double.isNaN(y)) continue;
			if (y > ymin) if (y < ymax) return false;
		}
		return true;
	}
	
	/**
	  * 'a < b'
	  *
	  * @return 'NaN', falls nicht gefunden
	  */
	static double limesLinks(Vector upn, double inl, double ende) {
		double a = inl;
		double b = ende;
		// Each step halves the bracket, so after 16 steps it is (ende - inl) / 65536 wide, about
		// 1.5e-5 for a unit interval. 'a' stays the rightmost point found to be defined.
		for (int i = 0; i < ZAHL_SCHRITTE; i++) {
			double m = (a + b) / 2.0;
			double e = wert(upn, m);
			if (Double.isNaN(e)) b = m; else a = m;
		}
		// If no midpoint was defined, 'a' never moved and no limit is reported.
		if (a > inl) {
			return wert(upn, a);
		} else {
			return NaN;
		}
	}
	
	/**
	  * 'a < b'
	  *
	  * @return 'NaN', wenns nicht klappte mit Suche
	  */
	static double limesRechts(Vector upn, double inl, double ende) {
		double a = inl;
		double b = ende;
		for (int i = 0; i < ZAHL_SCHRITTE; i++) {
			double m = (a + b) / 2.0;
			double e = wert(upn, m);
			// This mirrors limesLinks: the term is taken as defined near 'ende' and undefined near
			// 'inl', and 'b' tracks the leftmost defined point.
			if (Double.isNaN(e)) a = m; else b = m;
		}
		if (b < ende) {
			return wert(upn, b);
		} else {
			return NaN;
		}
	}
}
