import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Shared base of the modal dialogs: absolute layout, one bold font, and helpers for fields and
 * number parsing.
 */
public abstract class DialogDB extends JDialog implements ActionListener
//   Basiseigenschaften aller Modale-Dialog-Klassen
{
    //-- Klassenfelder --
    static final Font HELV = new Font("SansSerif", Font.BOLD, 12);


    //-- Felder --
    JFrame window;  // Zeichenfenster, auf dem ein Dialog liegt
    int    index;   // wenn ein Dialog sich auf ein Objekt bezieht
    Punktmenge pm;  // oder null

    //---- Konstruktion des Dialogs ----

    //-- DialogDB --
    DialogDB(JFrame w, int i)
    {
        // Modal, so setVisible(true) in a subclass constructor blocks until the dialog closes.
        super(w, true);

        window = w;
        index = i;

	Punktmenge pt = Appl.zeichnung.objekt(i);

	// A null result also fails instanceof, so pm is null for any index without a Punktmenge.
	if(!(pt instanceof Punktmenge))  pm = null;
	else                             pm = pt;

        getContentPane().setLayout(null);

        setResizable(false);
    }

    //-- DialogDB --
    DialogDB(JFrame w)
    {
        super(w, true);

        getContentPane().setLayout(null);

        setResizable(false);
    }

    //-- DialogDB --
    DialogDB() { }


    //-- hinzufügen --
    //   Komponente mit Eigenschaften versehen
    void hinzufügen(JComponent co, int x, int y, int w, int h)
    {
	co.setBounds(x, y, w, h);
	co.setFont(HELV);

        // Input components get a white background.
        if(co instanceof JTextField || co instanceof JComboBox)
                                      co.setBackground(Color.white);

	getContentPane().add(co);

	// Every button added here reports to this dialog, so the subclass's actionPerformed handles
	// all of them. A button added any other way gets no listener.
	if(co instanceof JButton)  ((JButton)co).addActionListener(this);
    }

    //-- hinzufügen --
    void hinzufügen(char ch, int x, int y)
    //   zentrierter Buchstabe
    {
        // The leading space shifts the single character inside its 10-pixel label.
        hinzufügen(new JLabel(" "+ch), x, y, 10, 20);
    }

    //-- hinzufügen --
    void hinzufügen(String s, int x, int y, int w)
        {hinzufügen(new JLabel(s), x, y, w, 20);}

    //-- neuesEingabefeld --
    JTextField neuesEingabefeld(int x, int y, int w, String s)
    //   neues Eingabefeld positionieren
    {
        JTextField tf = new JTextField(s);
        hinzufügen(tf, x, y, w, 20);
        return tf;
    }

    //-- neuesEingabefeld --
    JTextField neuesEingabefeld(int x, int y, int w, double d)
        {JTextField tf = new JTextField(); setDouble(tf, d); hinzufügen(tf, x, y, w, 20); return tf;}

    //-- neuesAuswahlfeld --
    JComboBox neuesAuswahlfeld(int x, int y, int w, String[] ss, int nr)
    //   neues Auswahlfeld
    {
        JComboBox co = new JComboBox(ss);
        co.setSelectedIndex(nr);
        hinzufügen(co, x, y, w, 25);
        return co;
    }

    //-- wert --
    double wert(JTextField tf)
    //   Wert aus dem TextField holen (auch , in . umformen)
    {
        String s = tf.getText();

        // Only the first comma becomes a point. "1,5" gives 1.5, while "1,2,3" fails to parse and
        // yields 0, as does empty text.
        int i = s.indexOf(',');

        if(i >= 0)
            s = s.substring(0, i) + '.' + s.substring(i+1);

        try{
            return Double.parseDouble(s);
        }catch(NumberFormatException e){ return 0; }
    }

    //-- wert --
    double wert(JTextField tf, double d)
    //   Wert aus dem TextField holen (auch , in . umformen) und
    //   bei Abweichungen unterhalb der angezeigten Genauigkeit
    //   beim bisherigen Wert d bleiben
    {
        String s = tf.getText();

        int i = s.indexOf(',');

        if(i >= 0)
            s = s.substring(0, i) + '.' + s.substring(i+1);

        double e;

        try{
            e = Double.parseDouble(s);
        }catch(NumberFormatException ex){ return d; }

        // The minimum fraction digits set the precision of the shown value.
        int k = Appl.nf.getMinimumFractionDigits();

            // The old value d is kept unless the input differs by more than half a unit of the
            // last shown digit. With k = 2 the limit is 0.005, so d = 1.23456 shown as 1.23 stays
            // 1.23456. Unparsable text also keeps d.
            if(Math.abs(e - d) > Math.pow(10, -k)/2)  return e;
        else                                          return d;
    }

    //-- format --
    //   bewirkt das Rundungs-Format
    String format(double x)
        {return Appl.nf.format(x);}

    //-- setDouble --
    void setDouble(JTextField tf, double d)
    //   schreibt die formatierte Zahl ins Textfeld
    {
        tf.setText(Appl.nf.format(d));
    }


    //-- verwandeln --
    String verwandeln(String s, char a, char b)
    //   wandelt  a  in s in  b  um  (s  bleibt erhalten)
    {
	// Works on a copy, and every occurrence of a is replaced.
	StringBuffer sb = new StringBuffer(s);

	for(int i = 0; i < sb.length(); i++)
            if(sb.charAt(i) == a)
                sb.setCharAt(i, b);

	return new String(sb);
    }

    //-- warnung --
    void warnung(String s)
        {JOptionPane.showMessageDialog(window, s, "Warnung", JOptionPane.INFORMATION_MESSAGE);}

    //-- korrektVar --
    //   alle Variablen in o entsprechen der Erwartung (außer e)
    boolean korrektVar(Vector o, char x)
    {
        for(int i = 0; i < o.size(); i++)
        {
            Object e = o.elementAt(i);

            // Non-strings and names longer than one character are skipped. A one-character name
            // must be 'e' or x.
            if(!(e instanceof String))  continue;

            String s = (String)e;

            if(s.length() > 1)  continue;

            char c = s.charAt(0);

            if(c == 'e' || c == x)  continue;

            return false;
        }

        // An empty vector counts as correct.
        return true;
    }
}
