import java.util.Vector;

/**
  * Intervallschachtelung fuer Nullstellen, Extrem- und Wendepunkte.
  */
public class ParserG2D extends ParserFX {
	
	/**
	  * @param ya, yb Werte an den Raendern
	  * @return true, wenn Rand- oder Zwischenwerte in [a, b] beide 
	  *         Vorzeichen haben
	  */
	private static boolean wechsel(Vector upn, double a, double b, 
			double ya, double yb) {
		// Ein Randwert 'NaN' bleibt Minimum bzw. Maximum: kein Wechsel.
		if (lokalesMinimum(upn, a, b, Math.min(ya, yb)) >= 0.0) return false;
		return lokalesMaximum(upn, a, b, Math.max(ya, yb)) > 0.0;
	}
	
	/**
	  * Sucht in [a, b] die Stelle, an der die n-te Ableitung des Terms 
	  * (n = 0, 1, 2) das Vorzeichen wechselt: Nullstelle, Extrempunkt, 
	  * Wendepunkt.
	  *
	  * @return x oder 'NaN' (Term fehlerhaft, kein Wechsel, Polstelle)
	  */
	static double ivs(String term, int n, double a, double b) {
		Vector upn;
		try {
			if (n == 0) upn = upn(term); else
			if (n == 1) upn = ParserFX1.upn1(term); else upn = ParserFX2.upn2(term);
		} catch (ParserFXException ex) {
			return NaN;
		}
		// An undefinierten Raendern gelten die Grenzwerte von innen.
		double ya = wert(upn, a);
		double yb = wert(upn, b);
		if (Double.isNaN(ya)) ya = limesRechts(upn, a, b);
		if (Double.isNaN(yb)) yb = limesLinks(upn, a, b);
		if (!wechsel(upn, a, b, ya, yb)) return NaN;
		for (int i = 0; ; i++) {
			// Nach ZAHL_SCHRITTE Halbierungen ist das Intervall klein genug, 
			// um einen Sprung (Pol) von einem Vorzeichenwechsel zu trennen.
			if (i == ZAHL_SCHRITTE) if (ungeraderPol(upn, a, b)) return NaN;
			double m = (a + b) / 2.0;
			if ((m == a) || (m == b)) return m;
			double ym = wert(upn, m);
			if (wechsel(upn, a, m, ya, ym)) {
				b = m;
				yb = ym;
			} else if (wechsel(upn, m, b, ym, yb)) {
				a = m;
				ya = ym;
			} else {
				// Wechsel genau bei m: Nullstelle oder Definitionsluecke
				if (ym == 0.0) return m; else return NaN;
			}
		}
	}
}
