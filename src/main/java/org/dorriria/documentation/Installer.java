/*
 * Prunes the module's installed documentation folder when the module is restored. Each file whose
 * base name contains none of the comma-separated entries in the ManualFiles bundle message is
 * deleted.
 */
package org.dorriria.documentation;

import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.modules.InstalledFileLocator;
import org.openide.modules.ModuleInstall;
import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

public class Installer extends ModuleInstall {

    @Override
    public void restored() {
        String manuals = NbBundle.getMessage(Installer.class, "ManualFiles");
        String[] names = manuals.split(",");

        // Locates the docs folder inside the module installation; the final true lets the locator
        // resolve a localized variant.
        FileObject fo = FileUtil.toFileObject(FileUtil.normalizeFile(InstalledFileLocator.getDefault().locate("modules/lib/docs",
                "org.dorriria.documentation", true)));

        for (FileObject child : fo.getChildren()) {
            if (shouldRemove(names, child)) {
                try {
                    child.delete();
                } catch (IOException ex) {
                    // A failed deletion is reported and skipped, so the remaining children are
                    // still checked.
                    System.out.println("COULD NOT DELETE MANUAL FILE [" + child.getNameExt() + "]");
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the name without extension, so entry manual
     * keeps Manual_EN.pdf; entries are not trimmed.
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
