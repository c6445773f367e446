// Stand-in for a Minecraft server's item meta (not served by Maven Central): name, lore, and for a head the
// profile whose "textures" property gives its skin, set through the field "profile" as on a 1.9-1.16 server.
package standin;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.inventory.meta.SkullMeta;

public class StandInItemMeta implements SkullMeta {
    private static final Pattern URL = Pattern.compile("\"url\"\\s*:\\s*\"([^\"]*)\"");

    private String displayName;
    private List<String> lore;
    private GameProfile profile;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    /** The skin URL of a head's profile, or null. */
    public String getTexture() {
        if (profile != null) {
            for (Property property : profile.getProperties().get("textures")) {
                Matcher url = URL.matcher(new String(Base64.getDecoder().decode(property.getValue()), StandardCharsets.UTF_8));
                if (url.find()) {
                    return url.group(1);
                }
            }
        }
        return null;
    }
}
