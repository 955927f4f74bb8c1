/*
 * Checks the documentation module's startup cleanup and its Help menu action against a fake
 * installed cluster in a temporary directory. The expected outcomes of restore() show that cleanup
 * keeps only the files whose base name contains "manual" in any case. The last test registers a
 * desktop handler for folders so that opening the docs folder leaves a marker file behind.
 */
package org.dorriria.documentation;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import javax.swing.Action;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.filesystems.FileUtil;
import org.openide.util.SharedClassObject;

import static org.junit.Assert.*;

public class DocumentationTest {

    /**
     * Shared by every test, so each restore() call starts by emptying it.
     */
    private static File docs;

    @BeforeClass
    public static void installedCluster() throws Exception {
        File home = Files.createTempDirectory("cluster").toFile();
        docs = new File(home, "modules/lib/docs");
        docs.mkdirs();
        // Points the platform's user directory at the temporary cluster home.
        System.setProperty("netbeans.user", home.getPath());
    }

    /**
     * Replaces the docs folder's contents with empty files of the given names, runs the
     * installer's restore step, and returns the surviving names sorted so the order of the
     * comparison is fixed.
     */
    private static String[] restore(String... files) throws Exception {
        for (File old : docs.listFiles()) {
            old.delete();
        }
        for (String name : files) {
            new File(docs, name).createNewFile();
        }
        // The files were created through java.io, so the platform's filesystem view must be
        // refreshed before the installer can see them.
        FileUtil.refreshFor(docs);
        // Passing true creates the installer singleton if it does not exist yet.
        SharedClassObject.findObject(Installer.class, true).restored();
        String[] left = docs.list();
        Arrays.sort(left);
        return left;
    }

    @Test
    public void restoredKeepsTheNamedManualOnly() throws Exception {
        assertArrayEquals(new String[] {"Manual_EN.pdf"}, restore("Manual_EN.pdf", "Brochure.pdf"));
    }

    @Test
    public void entryMatchesAnyCaseInsideTheBaseNameOnly() throws Exception {
        // "Brochure.manual" is removed because "manual" appears only in its extension and not in
        // its base name.
        assertArrayEquals(new String[] {"Manual_EN.pdf", "usermanual_sv.pdf"}, restore("Manual_EN.pdf", "usermanual_sv.pdf", "Brochure.manual"));
    }

    @Test
    public void helpMenuActionHandsTheDocsFolderToTheDesktop() throws Exception {
        // The desktop's folder handler, set in the pom's XDG folders, marks the folder it is given.
        File xdg = new File(System.getenv("XDG_DATA_HOME"));
        new File(xdg, "applications").mkdirs();
        Files.writeString(new File(xdg, "applications/record.desktop").toPath(),
                "[Desktop Entry]\nType=Application\nName=record\nExec=touch %f/opened\nMimeType=inode/directory;\n");
        Files.writeString(new File(xdg, "mimeapps.list").toPath(), "[Default Applications]\ninode/directory=record.desktop\n");
        Locale.setDefault(Locale.ENGLISH);
        Action action = FileUtil.getConfigObject("Actions/Help/org-dorriria-documentation-OpenDocumentation.instance", Action.class);
        // Runs the action on the event dispatch thread and waits until it returns.
        EventQueue.invokeAndWait(() -> action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)));
        File opened = new File(docs, "opened");
        // The launched handler runs separately, so this polls up to 100 times at 100 ms, about ten
        // seconds, for the marker file.
        for (int i = 0; i < 100 && !opened.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(opened.exists());
    }
}
