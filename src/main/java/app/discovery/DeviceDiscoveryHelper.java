/*
 * Turns discovery replies into one host-keyed map of WiimDevice entries. parseServerHeader takes a
 * friendly name from an SSDP reply, and mergeDevice folds each new device into the map, using
 * sourcePriority to rank where it came from. The map belongs to the caller and is changed in
 * place. The mDNS resolve path locks the map around each merge.
 */
package app.discovery;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Helpers shared by SSDP and mDNS discovery.
 */
public final class DeviceDiscoveryHelper {

    /**
     * Returns the trimmed value of the first `SERVER:` header line of an SSDP response,
     * or null when there is none or it is blank.
     */
    public static final String parseServerHeader(String response) {
        // Lines are read lazily, and the search stops at the first match.
        Iterator<String> iterator = StringsKt.lineSequence(response).iterator();
        String line = null;
        while (iterator.hasNext()) {
            String candidate = iterator.next();
            // The match ignores case, so a "Server:" line counts too. Only the first such line is
            // used.
            if (StringsKt.startsWith(candidate, "SERVER:", true)) {
                line = candidate;
                break;
            }
        }
        // The line always contains ':' because it starts with SERVER:, so this yields the text
        // after the first colon. For example, "SERVER: Linux UPnP/1.0" gives "Linux UPnP/1.0".
        String value = line != null ? StringsKt.trim((CharSequence) StringsKt.substringAfter(line, ':', line)).toString() : null;
        // A header with nothing after the colon gives null rather than an empty name, so callers
        // fall back to the host.
        return value != null && !StringsKt.isBlank(value) ? value : null;
    }

    /**
     * Merge a newly-discovered device into an existing map. When we already know a
     * host, prefer the variant that came from the higher-priority source and keep
     * whichever display name is not just the host — never replace a real name with
     * the bare host we fall back to when nothing else is known.
     */
    public static void mergeDevice(LinkedHashMap devices, WiimDevice device) {
        // Entries are keyed by host alone, so a device seen by both SSDP and mDNS keeps one entry.
        // The first sighting is stored as it is.
        WiimDevice existing = (WiimDevice) devices.get(device.host);
        if (existing == null) {
            devices.put(device.host, device);
            return;
        }
        int newPriority = sourcePriority(device.source);
        int oldPriority = sourcePriority(existing.source);
        // Only a strictly lower number counts as better, so a tie never replaces the source.
        boolean newHasBetterSource = newPriority < oldPriority;
        // True when the stored entry is labelled only with its bare host and the new one carries a
        // real name.
        boolean newHasRealName = existing.name.equals(existing.host) && !device.name.equals(device.host);
        if (newHasBetterSource) {
            // The new name is used unless it is the bare host while the old name is real. For
            // example, an old "SSDP LinkPlay" entry named "Kitchen", replaced by an "mDNS
            // _linkplay._tcp" entry named after its host, keeps "Kitchen".
            boolean keepName = !device.name.equals(device.host) || existing.name.equals(existing.host);
            devices.put(device.host, WiimDevice.withName(device, keepName ? device.name : existing.name));
        } else if (newHasRealName) {
            // When the source is equal or worse, the existing entry and source stay and only the
            // name is upgraded. Otherwise the new sighting is dropped.
            devices.put(device.host, WiimDevice.withName(existing, device.name));
        }
    }

    // Lower = higher priority.
    public static int sourcePriority(String source) {
        // Matching uses substrings of the lower-cased text. "mDNS _linkplay._tcp" ranks 0, "SSDP
        // LinkPlay" 1, "mDNS _http._tcp" 2, and anything else 3.
        String lower = source.toLowerCase(Locale.ROOT);
        boolean linkPlay = StringsKt.contains(lower, "linkplay", false);
        boolean mdns = StringsKt.contains(lower, "mdns", false);
        if (linkPlay && mdns) {
            return 0;
        }
        if (linkPlay) {
            return 1;
        }
        if (mdns) {
            return 2;
        }
        return 3;
    }
}
