/*
 * Modal dialog that lists every object of the drawing as read-only text. The text comes from the
 * toString of Appl.zeichnung, shown in a scroll pane.
 */
import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DialogZeichnung extends JDialog
  {
  DialogZeichnung(JFrame ff)
    {
    // Because the dialog is modal, the setVisible call at the end blocks until it is closed.
    super(ff, true);
    setTitle("Liste aller Objekte");
    setSize(600, 400);
    setResizable(false);

    Container cp = getContentPane();
    cp.setLayout(null);

    JTextArea ta = new JTextArea("" + Appl.zeichnung);
    ta.setBounds(0, 0, 800, 2000);
    ta.setEditable(false);
    JScrollPane sp = new JScrollPane(ta);
    sp.setBounds(0, 0, 600, 500);
    cp.add(sp);

    setVisible(true);
    }
  }
