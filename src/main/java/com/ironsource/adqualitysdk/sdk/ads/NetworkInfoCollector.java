/*
 * Gathers network signals for a named metadata source, adding a code for each suspicious finding:
 * 30 when the active network lacks the not-VPN capability, 31 when an interface name matches a
 * listed name or prefix, and 32 when a proxy system property is set. It also reads the operator
 * name, labels the active transport and counts interfaces, then serializes these into a JSON
 * string. Each probe catches its own errors, so a failing lookup keeps its default and the rest
 * still run. The snapshot's first flag is true only when no code was added.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONObject;

public final class NetworkInfoCollector implements NamedValueSource {
    public final Context context;

    /**
     * Checked with startsWith against the lowercased interface name, after the exact matches in
     * INTERFACE_NAMES.
     */
    public static final String[] INTERFACE_PREFIXES = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    /**
     * Compared with equals against the lowercased interface name, so an entry matches only if it
     * is written in lowercase.
     */
    public static final String[] INTERFACE_NAMES = {
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    };

    public NetworkInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ConfigSnapshot getMetadata() {
        // Codes are added in a fixed order; for example, a VPN plus a proxy gives [30, 32] and a
        // false first snapshot argument.
        java.util.ArrayList<Integer> errorCodes = new java.util.ArrayList<Integer>();

        // Stays false when the service, the active network or its capabilities are missing, or
        // when any call throws, so absent data counts as no VPN.
        boolean vpnActive = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""));
            if (cm != null) {
                Network active = cm.getActiveNetwork();
                if (active != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(active);
                    if (caps != null) {
                        // A network that lacks NET_CAPABILITY_NOT_VPN is treated as a VPN.
                        vpnActive = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
                    }
                }
            }
        } catch (Throwable ignored) { }
        if (vpnActive) { errorCodes.add(30); }

        boolean virtualInterface = false;
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            if (ifaces != null) {
                while (ifaces.hasMoreElements()) {
                    NetworkInterface iface = ifaces.nextElement();
                    String name = iface.getName().toLowerCase();
                    for (String ifName : INTERFACE_NAMES) {
                        if (name.equals(ifName)) { virtualInterface = true; break; }
                    }
                    // The inner break only leaves the name loop; this break stops the interface
                    // scan at the first hit, so later interfaces are not examined.
                    if (virtualInterface) break;
                    for (String prefix : INTERFACE_PREFIXES) {
                        if (name.startsWith(prefix)) { virtualInterface = true; break; }
                    }
                    if (virtualInterface) break;
                }
            }
        } catch (Exception ignored) { }

        // If enumeration throws before a match, the flag stays false and code 31 is not added.
        if (virtualInterface) { errorCodes.add(31); }

        boolean proxyConfigured = false;
        try {
            String proxyHost = System.getProperty(StringFog.decrypt("", ""));
            // Whitespace-only values count as unset, so a value of "  " gives false.
            proxyConfigured = proxyHost != null && !proxyHost.trim().isEmpty();
        } catch (Exception ignored) { }
        if (proxyConfigured) { errorCodes.add(32); }

        String operatorName = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringFog.decrypt("", ""));
            if (tm != null) {
                String n = tm.getNetworkOperatorName();
                // Blank names stay null, and the JSON records only whether a name was found, not
                // the name itself.
                if (n != null && !n.trim().isEmpty()) { operatorName = n; }
            }
        } catch (Exception ignored) { }

        // Transports are tested in a fixed order, so a network reporting both Wi-Fi and VPN takes
        // the Wi-Fi branch. A missing service, network or capabilities object, or a thrown error,
        // each falls to its own branch.
        String transportType;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringFog.decrypt("", ""));
            if (cm == null) {
                transportType = StringFog.decrypt("", "");
            } else {
                Network active = cm.getActiveNetwork();
                if (active == null) {
                    transportType = StringFog.decrypt("", "");
                } else {
                    // Get network capabilities for the active network
                    NetworkCapabilities caps = cm.getNetworkCapabilities(active);
                    if (caps == null) {
                        transportType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        transportType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        transportType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        transportType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                        transportType = StringFog.decrypt("", "");
                    } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        transportType = StringFog.decrypt("", "");
                    } else {
                        transportType = StringFog.decrypt("", "");
                    }
                }
            }
        } catch (Throwable ignored) {
            transportType = StringFog.decrypt("", "");
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringFog.decrypt("", ""));
            if (tm != null) {
                String simCountry = tm.getSimCountryIso();
                if (simCountry != null && !simCountry.trim().isEmpty()) {
                }
            }
        } catch (Exception ignored) { }

        // The count below is 0 when enumeration returns null or throws. A throw midway discards
        // the partial list, because the assignment comes after the loop.
        List<String> interfaceList = Collections.emptyList(); // fallback if nothing found
        try {
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            if (ifaces != null) {
                List<String> list = new ArrayList<String>();
                while (ifaces.hasMoreElements()) {
                    list.add(ifaces.nextElement().getName());
                }
                interfaceList = list;
            }
        } catch (Exception ignored) { }
        // Build JSON safely
        String networkDetails;
        // Only flags, the transport label and a count are stored. If building or serializing
        // throws, a fixed fallback string replaces the JSON.
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringFog.decrypt("", ""), vpnActive);
            obj.put(StringFog.decrypt("", ""), transportType);
            obj.put(StringFog.decrypt("", ""), proxyConfigured);
            obj.put(StringFog.decrypt("", ""), operatorName != null);
            obj.put(StringFog.decrypt("", ""), interfaceList.size());
            networkDetails = obj.toString();
        } catch (Exception e) {
            networkDetails = StringFog.decrypt("", "");
        }

        // Create ConfigSnapshot
        return new ConfigSnapshot(
                errorCodes.isEmpty(),
                errorCodes,
                networkDetails,
                null
        );
    }
}
