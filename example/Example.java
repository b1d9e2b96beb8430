import com.bellerex.util.file.FileCheck;
import com.bellerex.util.rule.generator.FileNameGenerator;
import com.bellerex.util.rule.generator.NameGenerator;
import com.bellerex.util.security.Base64Util;
import com.bellerex.util.security.SHAUtil;

import java.io.File;

/**
 * Prints a file's MD5, a new name for it by the default rule, and a text in Base64 and as its SHA.
 * Usage: Example FILE TEXT (the file name needs an extension, such as notes.txt).
 */
public class Example {
    public static void main(String[] args) {
        if (args.length != 2) {
            System.err.println("usage: Example FILE TEXT");
            System.exit(2);
        }
        System.out.println("MD5:      " + FileCheck.CalFileMd5ByFile(args[0]));
        FileNameGenerator names = new FileNameGenerator();
        names.setPolicy(NameGenerator.DEFAULTPOLICY);
        System.out.println("new name: " + names.generateName(new File(args[0]).getAbsolutePath()));
        System.out.println("Base64:   " + new Base64Util().encryption(args[1]));
        System.out.println("SHA:      " + new SHAUtil().encryption(args[1]));
    }
}
