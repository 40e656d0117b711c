/*
 * Reads total memory from /proc/meminfo on its own thread and stores it in the given MemoryInfo.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import com.snail.utilsdk.Logger;

class MemInfoThread extends Thread {

    final MemoryInfo mi;

    MemInfoThread(MemoryInfo mi, String name) {
        super(name);
        this.mi = mi;

    }

    @Override
    public void run() {
        super.run();
        FileReader fr = null;
        try {

            fr = new FileReader("/proc/meminfo");

            BufferedReader br = new BufferedReader(fr, 4096);

            // Only the first line is read; on Linux it is MemTotal, e.g. "MemTotal: 2048000 kB",
            // whose second whitespace-separated field, in kilobytes, goes into totalMemory.
            String line = br.readLine();
            br.close();
            if (line != null) {
                String[] arrays = line.split("\\s+");
                if (arrays != null && arrays.length >= 2) {
                    mi.totalMemory = Long.parseLong(arrays[1]);
                }
            }

        } catch (NumberFormatException | FileNotFoundException e) {
            Logger.error("MemoryUtil", "getTotalMemory error");
        } catch (IOException e) {
            Logger.error("MemoryUtil", "getTotalMemory error");
        }
    }
}
