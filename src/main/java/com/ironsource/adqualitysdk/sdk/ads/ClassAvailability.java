package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ClassAvailability {

    public static final String TAG = StringFog.decrypt("", "");
    public static final Map<String, List<ClassDescriptor>> handlers;
    public static final List<String> REQUIRED_CLASSES;

    static {
        REQUIRED_CLASSES = Arrays.asList(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "")
        );

        LinkedHashMap<String, List<ClassDescriptor>> map = new LinkedHashMap<>();

        // Each register call files the descriptors under the current key and yields the next key.
        String key = StringFog.decrypt("", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new IronSourceAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new UnityServicesAdapter(), new UnityAdActivityConfig()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new AdNetworkDescriptor()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new NetworkSdkDescriptor()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new AppLovinAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new AdSdkDescriptor()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new MBridgeSdkDescriptor(), new MBridgeAdapterFactory()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new FairBidNetworkAdapter()}, map,
                key, "", "");
        map.put(RegistryHelper.register(new ClassDescriptor[]{new InneractiveAdapter()}, map,
                        key, "", ""),
                Arrays.asList(new VungleApiAdapter(), new VungleLegacyAdapter()));

        key = StringFog.decrypt("", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new PangleSdkDescriptor(), new PangleSdkAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new MolocoAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new ChartboostNetwork()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new InMobiNetwork()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new TapjoyAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new AmazonBidAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new BidMachineAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new FiveAdSpec()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new MediationSdkDescriptor()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new MaioAdsDescriptor()}, map,
                key, "", "");
        map.put(RegistryHelper.register(new ClassDescriptor[]{new MyTargetAdapterInfo()}, map,
                        key, "", ""),
                Arrays.asList(new PresageSdkDescriptor(), new OguryRewardDescriptor()));

        key = StringFog.decrypt("", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new HyBidNetworkAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new SmaatoSdkAdapter()}, map,
                key, "", "");
        key = RegistryHelper.register(new ClassDescriptor[]{new SuperAwesomeAdsAdapter()}, map,
                key, "", "");
        map.put(RegistryHelper.register(new ClassDescriptor[]{new AdapterClassDescriptor()}, map,
                        key, "", ""),
                Arrays.asList(new AdClassDescriptor(), new AdListenerDescriptor()));

        handlers = Collections.unmodifiableMap(map);
    }

    public static boolean isAvailable(ClassDescriptor descriptor) {
        try {
            if (!Prode.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode")) {
                descriptor.loadClass();
            } else {

                String className = descriptor.getTypeName();
                SdkSettings settings = (SdkSettings) SdkConfig.getInstance();
                JSONObject config;
                synchronized (settings) {
                    config = settings.json;
                }

                // Loads the class without running its static initializer when the config asks for it
                if (config != null && config.optBoolean(settings.skipClassInitKey, false)) {
                    Class.forName(className, false, ClassAvailability.class.getClassLoader());
                } else {
                    Class.forName(className);
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

}
