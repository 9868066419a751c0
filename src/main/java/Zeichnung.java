/*
 * An ordered list of Punktmenge objects that applies moves, scaling, drawing, saving and LaTeX
 * export to every entry in list order. Counts per kind use instanceof, and entries are addressed
 * by index or found by identity.
 */
import java.awt.Graphics2D;
import java.io.PrintWriter;
import java.util.Vector;

public class Zeichnung {
  private Vector liste = new Vector();
  Zeichnung()	{}
  Zeichnung(Zeichnung zng)	{
	for (int i=0; i<zng.liste.size(); i++)	{
		// Each entry is added as the result of its kopie, not as the same reference.
		liste.add( zng.objekt(i).kopie() );
	}
  }
  public String toString()	{
	int n = liste.size();
	// Nummer der Version kommt aus der Hauptklasse
	String ss = "Version " + Appl.version + " der Zeichnung (";
	// One object gives "Objekt", zero or several give "Objekte".
	ss += n + " Objekt" + (n != 1 ? "e" : "") + "):\n\n";
	for (int i=0; i<n; i++)	ss += objekt(i).toString() + "\n";

	return ss;
  }
  int zahlObjekte() {
	return liste.size();
  }
  int zahlPunkte()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Punkt) z++;
	return z;
  }
  int zahlLinien()	{
	int z = 0;
	// instanceof also counts subclasses, so every Strecke is counted here as a Linie.
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Linie) z++;
	return z;
  }
  int zahlKreise()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Kreis) z++;
	return z;
  }
  int zahlEllipsen()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Ellipse) z++;
	return z;
  }
  int zahlParabeln()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Parabel) z++;
	return z;
  }
  int zahlHyperbeln()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Hyperbel) z++;
	return z;
  }
  int zahlWinkel()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Winkel) z++;
	return z;
  }
  int zahlFunktionen()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Funktion) z++;
	return z;
  }
  int zahlKurven()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof Kurve) z++;
	return z;
  }
  int zahlKurvenPK()	{
	int z = 0;
	for (int i=0; i<liste.size(); i++) if (liste.elementAt(i) instanceof KurvePK) z++;
	return z;
  }

  /**
   * The cast holds because entries only enter through methods that take a Punktmenge.
   */
  Punktmenge objekt(int i)	{
	return (Punktmenge) liste.elementAt(i);
  }
  /**
   * Compares references, not contents, and returns -1 when pm is not in the list.
   */
  int index(Punktmenge pm)	{
	for (int i=0; i<liste.size(); i++) if (pm == liste.elementAt(i))	return i;
	return -1;
  }
  /**
   * Later entries move down one index, and an index outside 0..size-1 makes Vector throw.
   */
  void löschen(int index)	{
	liste.removeElementAt(index);
  }
  void hinzufügen(Punktmenge pm)	{
	liste.add(pm);
  }
  /**
   * Valid positions are 0..size, where size appends, and entries from index on shift up one.
   */
  void einfügen(Punktmenge pm, int index)	{
	liste.insertElementAt(pm, index);
  }
  void löschen()	{
	liste.removeAllElements();
  }
  void verschieben(double dx, double dy)	{
    for (int i=0; i<liste.size(); i++)	objekt(i).verschieben(dx, dy);
  }
  void skalieren(double mx, double my, double s)	{
    for (int i=0; i<liste.size(); i++)	objekt(i).skalieren(mx, my, s);
  }
  void zeichnen(Graphics2D d, boolean drucker)	{
	for (int i=0; i<liste.size(); i++)	{
		Punktmenge pm = objekt(i);
		boolean special = pm instanceof Kreis || pm instanceof Ellipse ||
		  pm instanceof Winkel || pm instanceof Funktion || pm instanceof Kurve ||
		  pm instanceof KurvePK;
		// On screen, an object whose low seven typ bits are zero is skipped unless it is one of
		// the kinds listed above. For example, a type 0 Strecke is skipped, but a Winkel, whose
		// constructor sets typ 0, is still drawn. When printing, every object draws.
		if (drucker || (pm.typ & 127) != 0 || special)
			pm.zeichnen(d);
	}
  }
  void speichern(PrintWriter pw) {
	// One toString line per object, without the version header that toString of the drawing adds.
	for (int i=0; i<liste.size(); i++)	pw.println( objekt(i) );
  }
  void toLatex(PrintWriter pw)	{
	for (int i=0; i<liste.size(); i++)	{
		String ss = objekt(i).toLatex();
		// Objects that return an empty string, such as an invisible Strecke, write no line.
		if (!ss.equals(""))	pw.println(ss);
	}
  }
}
