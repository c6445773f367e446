package fr.norlaza.rp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import fr.norlaza.rp.Fichier.AccesFichierMessage;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.StandInPlayer;
import standin.StandInServer;

/*
 * Banc d'essai : le serveur de remplacement de stubs/ avec le plugin de target/classes, comme un serveur le charge,
 * et un serveur web en boucle locale pour les liens des packs et l'API de SpigotMC.
 */
class Banc {
    static final HttpServer WEB;
    /**
     * It is read on the web server's handler thread, hence volatile. It is shared by all tests, so
     * a test that changes it sets it back to 1.0.
     */
    static volatile String derniereVersion = "1.0";

    static {
        try {
            // Port 0 lets the system pick a free port. lien() reads it back, so links exist only
            // once the server is bound.
            WEB = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // /legacy/update.php : la derniere version ; /<nom>.zip : un pack, /gros.zip de 150 Mo ; le reste : une page
        WEB.createContext("/", echange -> {
            String chemin = echange.getRequestURI().getPath();
            if (chemin.equals("/legacy/update.php")) {
                byte[] version = derniereVersion.getBytes(StandardCharsets.UTF_8);
                echange.sendResponseHeaders(200, version.length);
                try (OutputStream out = echange.getResponseBody()) {
                    out.write(version);
                }
            } else {
                echange.getResponseHeaders().set("Content-Type", chemin.endsWith(".zip") ? "application/zip" : "text/html");
                echange.getResponseHeaders().set("Content-Length", chemin.equals("/gros.zip") ? "150000000" : "1000");
                // Only headers go out, with no body. 150000000 octets is 150 Mo, above the 100 Mo
                // that 1.16 accepts.
                echange.sendResponseHeaders(200, -1);
            }
            echange.close();
        });
        WEB.start();
        // This is set in the static block, before any Banc loads the plugin, so every update check
        // goes to this server.
        System.setProperty("spigotmc.api", lien(""));
    }

    final StandInServer serveur;
    final File dossier;

    /** Un serveur de cette version, config.yml ecrit avant le demarrage (null : celui du jar), 21 ticks passes et la verification de mise a jour faite. */
    Banc(String version, String config) throws Exception {
        // Each bench gets a fresh server folder under target, and it is not removed afterwards.
        File racine = Files.createTempDirectory(Paths.get("target"), "serveur").toFile();
        dossier = new File(racine, "plugins/Life-RessourcePack");
        // It is written before load so the plugin reads these settings instead of the defaults
        // from its jar.
        if (config != null) {
            dossier.mkdirs();
            Files.write(new File(dossier, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        serveur = new StandInServer(racine, version);
        serveur.load(new File("target/classes"));
        serveur.ticks(21);
        serveur.waitAsync();
    }

    Banc() throws Exception {
        this("1.16.5", null);
    }

    static String lien(String fichier) {
        return "http://127.0.0.1:" + WEB.getAddress().getPort() + "/" + fichier;
    }

    /**
     * The text comes in the language named by the running plugin's config at call time, so read it
     * before a language change to get the old text.
     */
    static String msg(String cle) {
        return new AccesFichierMessage().FM().getString(cle);
    }

    /** Monde.yml avec ces mondes, chacun avec le lien de son pack (le serveur n'a que world, world_nether et world_the_end). */
    void mondes(String... mondes) throws IOException {
        StringBuilder yaml = new StringBuilder("Monde:\n");
        for (String monde : mondes) {
            yaml.append("  ").append(monde).append(": ").append(lien(monde + ".zip")).append('\n');
        }
        // This replaces the whole file, so worlds from an earlier call are dropped.
        Files.write(new File(dossier, "Monde.yml").toPath(), yaml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Une ligne de chat ou une commande, puis la fin des taches asynchrones (verification des liens). */
    void dit(String nom, String texte) {
        serveur.chat(nom, texte);
        attendre();
    }

    void clic(String nom, int case_, String clic) {
        serveur.click(nom, case_, clic);
        attendre();
    }

    void attendre() {
        serveur.waitAsync();
    }

    /** Ce qu'a vu le joueur (ou la console) contient la ligne ; elle et ce qui la precede sont oublies ensuite. */
    static void voit(List<String> vu, String ligne) {
        assertTrue(vu.contains(ligne), () -> "attendu : " + ligne + "\nvu : " + String.join("\n", vu));
        // Order matters: a later call only finds lines seen after this one, and a line expected
        // twice must appear twice.
        vu.subList(0, vu.indexOf(ligne) + 1).clear();
    }

    static void voit(StandInPlayer joueur, String ligne) {
        voit(joueur.seen(), ligne);
    }
}
