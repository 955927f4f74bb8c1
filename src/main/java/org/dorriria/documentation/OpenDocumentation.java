/*
 * Opens the product documentation when the action fires. With a Swedish default locale it sends
 * the desktop browser to a fixed web page; otherwise it opens the installed docs folder with the
 * desktop's default handler. Nothing happens when the platform lacks Desktop support.
 */
package org.dorriria.documentation;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.modules.InstalledFileLocator;
import org.openide.util.Exceptions;

public final class OpenDocumentation implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent e) {

        if (Desktop.isDesktopSupported()) {
            // Only the language code is compared, so sv_SE and sv_FI both take the web route.
            if (Locale.getDefault().getLanguage().equals("sv")) {
                try {
                    URI uri = new URI("http://www.alarm-vendor.example/larm/index.php?option=com_docman&task=cat_view&gid=84&&Itemid=397");
                    Desktop.getDesktop().browse(uri);
                } catch (URISyntaxException ex) {
                    Exceptions.printStackTrace(ex);
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            } else {
                FileObject fo = FileUtil.toFileObject(FileUtil.normalizeFile(InstalledFileLocator.getDefault().locate("modules/lib/docs", "org.dorriria.documentation", true)));
                try {
                    // FileUtil.toFile turns the FileObject back into a java.io.File because
                    // Desktop.open needs one; errors are only logged.
                    Desktop.getDesktop().open(FileUtil.toFile(fo));
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }
}
