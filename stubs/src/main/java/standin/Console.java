// Stand-in for a Minecraft server's console (not served by Maven Central): starts the stand-in server with a
// plug-in jar and takes typed lines on the main thread, between ticks at 20 a second:
//   a console command (rpr, stop, ...)          join <name> [op]
//   <name>: <text>  (chat, or /command)         click <name> <slot> [left|right|drop]
//   world <name> <world>                        pack <name> <accepted|loaded|declined|failed>
//   tab <name> <command line>
// The system property standin.version sets the Minecraft version that the server says it is (1.16.5).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: java -jar standin-server.jar <plug-in jar>");
            System.exit(2);
        }
        StandInServer server = new StandInServer(new File("."), System.getProperty("standin.version", "1.16.5"));
        server.load(new File(args[0]));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.err.println(e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long start = System.currentTimeMillis();
            for (String line; (line = lines.poll()) != null; ) {
                if (line.trim().equals("stop")) {
                    server.stop();
                    return;
                }
                try {
                    run(server, line);
                } catch (RuntimeException e) {
                    System.out.println("[console] " + e);
                }
            }
            server.ticks(1);
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }

    private static void run(StandInServer server, String typed) {
        String line = typed.replaceAll("^\\s+", "");
        String[] words = line.trim().split(" ");
        if (words[0].endsWith(":")) {
            server.chat(words[0].substring(0, words[0].length() - 1), line.substring(words[0].length()).trim());
        } else if (words[0].equals("join")) {
            server.join(words[1], words.length > 2 && words[2].equals("op"));
        } else if (words[0].equals("click")) {
            server.click(words[1], Integer.parseInt(words[2]), words.length > 3 ? words[3] : "left");
        } else if (words[0].equals("world")) {
            server.changeWorld(words[1], words[2]);
        } else if (words[0].equals("pack")) {
            server.pack(words[1], words[2]);
        } else if (words[0].equals("tab")) {
            server.tab(words[1], line.substring(line.indexOf(words[1]) + words[1].length() + 1));
        } else if (!line.trim().isEmpty()) {
            server.dispatchCommand(server.getConsoleSender(), line);
        }
    }
}
