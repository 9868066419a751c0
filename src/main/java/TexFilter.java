import java.io.File;

import javax.swing.filechooser.FileFilter;

public class TexFilter extends FileFilter {
  public boolean accept(File f) {
	// Überschreibe accept, um nur Dateien mit der Endung tex und Verzeichnisse zu erlauben
    String s = f.getPath();
    String endung = "";
    int i = s.lastIndexOf('.');
	// The extension is lowercased so .TEX matches too; a trailing dot or a dot at index 0 leaves
	// it empty.
	if (i > 0 && i < s.length()-1) endung = s.substring(i+1).toLowerCase();

	return endung.equals("tex") || f.isDirectory();
  }
  public String getDescription() {
	// Überschreibe getDescription, damit diese Bezeichnung im JFileChooser-Dialog
	// sichtbar ist.
	return "LaTeX-Dateien (*.tex)";
  }
}
