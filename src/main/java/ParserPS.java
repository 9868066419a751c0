/**
  * Wandelt Terme in PostScript (UPN) fuer pstricks um, z.B. fuer 
  * \psplot (Variable x) oder \parametricplot (Variable t).
  *
  * PostScript rechnet bei sin, cos und atan in Grad, die Terme im 
  * Bogenmass; atan liefert Winkel von 0 bis 360 Grad.
  */
public class ParserPS extends ParserFX {
	/** 180/pi: Bogenmass in Grad. */
	private static final String GRAD = "57.29578";
	/** Die Zahl e. */
	private static final String E = "2.718282";
	/** Funktionen und ihr PostScript-Code (Argument auf dem Stapel). */
	private static final String FU_PS[][] = {
		{"abs", "abs"},
		{"sgnl", "dup abs div"},
		{"sqrt", "sqrt"},
		{"exp", E + " exch exp"},
		{"ln", "ln"},
		{"sin", GRAD + " mul sin"},
		{"cos", GRAD + " mul cos"},
		{"tan", GRAD + " mul dup sin exch cos div"},
		{"arcsin", "dup dup mul 1 exch sub sqrt atan dup 180 gt {360 sub} if " + GRAD + " div"},
		{"arccos", "dup dup mul 1 exch sub sqrt exch atan " + GRAD + " div"},
		{"arctan", "1 atan dup 180 gt {360 sub} if " + GRAD + " div"},
		{"sinh", E + " exch exp dup 1 exch div sub 2 div"},
		{"cosh", E + " exch exp dup 1 exch div add 2 div"},
		{"tanh", "2 mul " + E + " exch exp dup 1 sub exch 1 add div"},
		{"arsinh", "dup dup mul 1 add sqrt add ln"},
		{"arcosh", "dup dup mul 1 sub sqrt add ln"},
		{"artanh", "dup 1 add exch 1 exch sub div ln 2 div"}
	};
	
	/**
	  * PostScript fuer den Teilterm zwischen 'ls' und 'rs', z.B. 
	  * 'x 3 exp 3 x mul sub' fuer 'x^3-3*x'; zerlegt wird wie von ParserFX.upn.
	  */
	static String upnPS(String term, int ls, int rs) {
		if (!ok(term, ls, rs)) return "";
		int i = positionZeichenRechts('+', '-', term, ls, rs);
		if (i > ls) {
			String op = term.charAt(i) == '+' ? " add" : " sub";
			return upnPS(term, ls, i) + " " + upnPS(term, i + 1, rs) + op;
		} else if (i == ls) {
			String a = upnPS(term, ls + 1, rs);
			if (term.charAt(i) == '+') return a; else return a + " neg";
		}
		i = positionZeichenRechts('*', ':', term, ls, rs);
		if (i > ls) {
			String op = term.charAt(i) == '*' ? " mul" : " div";
			return upnPS(term, ls, i) + " " + upnPS(term, i + 1, rs) + op;
		}
		i = positionZeichenRechts('/', term, ls, rs);
		if (i > ls) return upnPS(term, ls, i) + " " + upnPS(term, i + 1, rs) + " div";
		i = positionZeichenLinks('^', term, ls, rs);
		if (i > ls) return upnPS(term, ls, i) + " " + upnPS(term, i + 1, rs) + " exp";
		if (term.charAt(ls) == '(') if (term.charAt(rs - 1) == ')') return upnPS(term, ls + 1, rs - 1);
		String fu = nameFunktion(term, ls, rs);
		if (fu != null) {
			String a = upnPS(term, ls + fu.length() + 1, rs - 1);
			for (i = 0; i < FU_PS.length; i++) {
				if (fu.equals(FU_PS[i][0])) return a + " " + FU_PS[i][1];
			}
		}
		String ko = nameKonstante(term, ls, rs);
		if ("e".equals(ko)) return E;
		if ("pi".equals(ko)) return "3.141593";
		// Zahl (mit Dezimalpunkt) oder Variable
		return term.substring(ls, rs).replace(',', '.');
	}
}
