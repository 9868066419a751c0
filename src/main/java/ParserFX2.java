import java.util.Arrays;
import java.util.Stack;
import java.util.Vector;

/**
  * Zweite Ableitung eines Terms in UPN: die UPN der ersten Ableitung wird 
  * wie bei der Auswertung abgearbeitet, wobei zu jedem Teilterm dessen 
  * Ableitung nach den Regeln von ParserFX1 entsteht.
  */
public class ParserFX2 extends ParserFX1 {
	
	/**
	  * Zweite Ableitung eines Terms wie 'x^3-3*x' in UPN: '3.0 2.0 x pr pr'.
	  */
	static Vector upn2(String term) throws ParserFXException {
		Vector upn = upn1(term);
		Stack terme = new Stack();
		Stack ableitungen = new Stack();
		for (int i = 0; i < upn.size(); i++) {
			Object o = upn.elementAt(i);
			String token = "" + o;
			Vector t = new Vector();
			t.add(o);
			// Zahl, Konstante 'e' oder 'pi', Variable
			if ((o instanceof Double) || (token.length() == 1) || token.equals("pi")) {
				terme.push(t);
				ableitungen.push(zahl(token.equals("x") ? 1.0 : 0.0));
				continue;
			}
			Vector b = (Vector) terme.pop();
			Vector b1 = (Vector) ableitungen.pop();
			Vector a = b;
			Vector a1 = b1;
			if (Arrays.asList(OP2).contains(token)) {
				a = (Vector) terme.pop();
				a1 = (Vector) ableitungen.pop();
			}
			// Teilterm wieder zusammensetzen: 'a fu' oder 'a b op'
			t = kopie(a);
			if (a != b) t.addAll(b);
			t.add(token);
			terme.push(t);
			ableitungen.push(ableitung(token, a, a1, b, b1));
		}
		return (Vector) ableitungen.pop();
	}
}
