package org.dorriria.documentation;

import org.openide.filesystems.FileObject;
import org.openide.modules.ModuleInstall;
import org.openide.util.NbBundle;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        String manuals = NbBundle.getMessage(Installer.class, "ManualFiles");
        String[] list = manuals.split(",");
        
    }

    /**
     * Case-insensitive substring test: a name containing any entry is kept; with no entries, every
     * file is removed.
     */
    private boolean shouldRemove(String[] match, FileObject fo) {
        for (String s : match) {
            if (fo.getName().toUpperCase().contains(s.toUpperCase())) {
                return false;
            }
        }
        return true;
    }

}
