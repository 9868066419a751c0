import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Buttons: bu1 cancels, bu2 (OK) transfers data through übertragenDaten. The flag neu decides
 * whether cancelling discards a new version or deletes the object.
 */
public abstract class DialogDaten extends DialogDB implements ActionListener
//   Eigenschaften aller Modale-Dialog-Klassen, die Objektdaten ändern.
//   Überprüfung der Datenkorrektheit erfolgt aber in den Unterklassen.
{
    //-- Felder --
    JButton  bu1, bu2;  // Abbrechen,  OK
    boolean  neu;       // ob das Objekt neu in die Zeichnung kam
    boolean  änderung;  // ob beim Übertragen ein Wert geändert wurde

    //---- Konstruktion des Dialogs ----

    //-- DialogDaten --
    DialogDaten(JFrame w, int i, boolean n)
    {
        super(w, i);
        neu = n;

        // A new version is opened here only for objects already in the drawing.
        if(!neu)  Appl.neueVersion();

        //-- Bezugsobjekt holen --
        pm = Appl.zeichnung.objekt(i);

        //-- beim Schließen des Fensters neue Version verwerfen --
        addWindowListener(
          new WindowAdapter(){
            // Closing by the window frame discards the new version only for new objects. Existing
            // objects are left as they are.
            public void windowClosing(WindowEvent e)
            {
                 if(neu)  Appl.löschenNeueVersion();
            }
        });
    }

    //-- DialogDaten --
    DialogDaten(JFrame w) { super(w); }

    //---- Ablauf des Dialogs ----

    //-- übertragenDaten --
    //   übernimmt die Angaben aus den Eingabefeldern, wenn auf OK
    //   geklickt wurde; liefert true, wenn die Zeichnung sich ändert
    abstract boolean übertragenDaten();

    //-- neuerWert --
    double neuerWert(JTextField tf, double d)
    //   alte Werte mit neuen vergleichen
    {
        double e = wert(tf, d);

        // neuerWert only ever sets änderung and never clears it. Callers must reset it before a
        // series of calls.
        if(e != d)
        {
	     änderung = true;
	     return e;
        }

        return e;
    }

    //-- neuerWert --
    int neuerWert(JComboBox co, int k)
    {
        int m = co.getSelectedIndex();
        if(m != k)  änderung = true;
        return m;
    }

    //-- neuerWert --
    String neuerWert(JTextField tf, String n)
    {
	String s = tf.getText();
	if(!s.equals(n))  änderung = true;
	return s;
    }

    //-- hinzufügenButtons --
    void hinzufügenButtons(String ss, String sn, int br, int y)
    {
        bu1 = new JButton(ss);
        // With br = 500, OK sits at x = 100 and Abbrechen at x = 300. Both are 100 wide, leaving a
        // 100-pixel gap.
        hinzufügen(bu1, br/2+50, y, 100, 30);

        bu2 = new JButton(sn);
        // Enter triggers OK.
        getRootPane().setDefaultButton(bu2);
        hinzufügen(bu2, br/2-150, y, 100, 30);
    }

    //-- actionPerformed --
    //   Abbrechen (bu1) verwirft das Objekt bzw. die neue Version,
    //   OK (bu2) übernimmt die Daten.
    public void actionPerformed(ActionEvent ev)
    {
       Object b = ev.getSource();
       boolean bereich   = this instanceof DialogBereich;
       boolean punktPK   = this instanceof DialogPunktPK;


       // In DialogBereich, Abbrechen only closes. For existing objects, the object is deleted;
       // dialogs without an object in the drawing (PunktPK, Farbe, Verschieben, Skalieren,
       // Darstellung) delete nothing. The change flag is set unless it is PunktPK.
       // For new objects, the new version is discarded.
       if(b == bu1 && !bereich)
       {
          if(!neu)
          {
              int n = Appl.zeichnung.index(pm);

              //-- Löschen, nur bei einem Objekt der Zeichnung --
              if(n >= 0)  Appl.zeichnung.löschen(n);

              Punktmenge.änderung = !punktPK;
          }
          else
              Appl.löschenNeueVersion();
       }
       else if(b == bu2)
       {
         // For an existing object outside PunktPK, a false result discards the new version.
         if(übertragenDaten())  Punktmenge.änderung = true;
         else if(!punktPK && !neu)  Appl.löschenNeueVersion();
       }

       // Either button closes and disposes the dialog.
       setVisible(false);
       dispose();
    }
}
