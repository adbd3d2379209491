/*
 * Static helpers for an Android app: a network check that falls back to a short on-screen warning,
 * a lookup of the build's distribution channel from manifest meta-data with a mapping to a channel
 * code, an info-level logger with a fixed tag, and two public string constants. getChannelId
 * builds on getChannelName, so a missing or unreadable channel entry ends in the default code
 * instead of an exception. The methods keep no state between calls. The constants are public,
 * static and non-final, so any code can reassign them.
 */
package com.elvoza.jrbt.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class AppHelper {


    /**
     * Returns the active network's availability flag, or false when the context is null or no
     * network is active. The warning toast appears only when a context is given but there is no
     * active network. An active network that reports itself unavailable returns false with no
     * toast. Because it may show a Toast, call it from a thread with a Looper, normally the main
     * thread.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no default network, and that is the
            // case that falls through to the toast below.
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null) {
                //有可用网络连接
                return networkInfo.isAvailable();
            }
        }
        // The null check is repeated because a null context also reaches this point, and a Toast
        // cannot be built without one.
        if (context != null) {
            Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Maps the channel name to a code string by exact, case-sensitive match; for example, "jrbt"
     * gives "5015". An unlisted name falls to "5100". So does a null name from a missing meta-data
     * key, or an exception thrown while reading it, such as with a null context. One branch
     * returns the channel name itself instead of a number, so callers should not assume the result
     * is numeric.
     */
    public static String getChannelId(Context context) {

        try {
            String updateChannel = getChannelName(context);
            // If getChannelName returned null, this call throws a NullPointerException, and the
            // catch below turns it into the default code.
            if (updateChannel.equals("yingyongbao")) {
                return "5002";
            } else if (updateChannel.equals("xiaomi")) {
                return "5003";
            } else if (updateChannel.equals("vivo")) {
                return "5004";
            } else if (updateChannel.equals("oppo")) {
                return "oppo";
            } else if (updateChannel.equals("sc360")) {
                return "5006";
            } else if (updateChannel.equals("baidu")) {
                return "5007";
            } else if (updateChannel.equals("huawei")) {
                return "5008";
            } else if (updateChannel.equals("meizu")) {
                return "5009";
            } else if (updateChannel.equals("samsung")) {
                return "5010";
            } else if (updateChannel.equals("mumayi")) {
                return "5011";
            } else if (updateChannel.equals("ali")) {
                return "5012";
            } else if (updateChannel.equals("sougou")) {
                return "5013";
            }else if (updateChannel.equals("chuizi")) {
                return "5014";
            }else if (updateChannel.equals("jrbt")) {
                return "5015";
            }else if (updateChannel.equals("tuia")) {
                return "5016";
            }
        } catch (Exception e) {
            // The error is printed and swallowed, so a failed lookup still yields a code.
            e.printStackTrace();
        }
        // Shared fallback for unknown names and for any exception above.
        return "5100";
    }

    /**
     * Reads the string stored under the channel key in this package's application meta-data. The
     * "jrbt" default survives only if the package manager cannot find this app's own package. When
     * the meta-data bundle exists but lacks the key, getString returns null and replaces the
     * default. If the app has no meta-data at all, metaData is null and the NullPointerException
     * is not caught here: direct callers get the exception, while getChannelId absorbs it.
     */
    public static String getChannelName(Context ctx) {
        String channelName = "jrbt";//默认的渠道
        try {
            PackageManager packageManager = ctx.getPackageManager();
            // GET_META_DATA is needed, or metaData is left null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public static void logInfo(String str){
        // Every message goes to the info level under one fixed tag, so logcat can filter them as a
        // single stream.
        Log.i("OkGo", str);
    }
  public static String  encodedPayloadOne="AAAAAgAAABQ8bJ+89ApXphsuZMI1mtqqOR9DfAAABmwBAAZoemNja2oAAAFqM/TBjQAAAAAABVguNTA5AAADpTCCA6EwggKJoAMCAQICAQEwDQYJKoZIhvcNAQELBQAwWjELMAkGA1UEBhMCQ04xCzAJBgNVBAgTAlpKMQswCQYDVQQHEwJIWjEPMA0GA1UEChMGaHpjY2tqMQ8wDQYDVQQLEwZoemNja2oxDzANBgNVBAMTBmh6Y2NrajAeFw0xOTA0MTkwNDQwMDBaFw0yOTA0MTkwNDQwMDBaMFoxCzAJBgNVBAYTAkNOMQswCQYDVQQIEwJaSjELMAkGA1UEBxMCSFoxDzANBgNVBAoTBmh6Y2NrajEPMA0GA1UECxMGaHpjY2tqMQ8wDQYDVQQDEwZoemNja2owggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDQ1X2k/4SGDdzI3J6C/3Ej43umiNrXjy258YBF+nt7m+3X/Q82I87I1rVzpn9jrbcsh0DzmBwuExQmfJYObU2QKXODp2GTsj3IRFUhxNkwBYGrbcfThFsRoRtZdGmRNx7UpGRT22XeLJARyC9RkMx9IlzDYRgr1qLOX1QiyRN10Gg/1s1Rm3/PI3MDEgKAwkRy/182JRCUn+6VBZ65mGFUvaP1AN4/ASjUfsBNlxcq2twTSxD4Y8ZrOygtlLj3nAf+dm+4rO4MKjbcyExebVsGXX/R3Y2GGCuVFU1UsWK1I3mgCdxV4J8dEnxGOqJ3p+LuP3awT7JArwex6Zmlm19TAgMBAAGjcjBwMA8GA1UdEwEB/wQFMAMBAf8wHQYDVR0OBBYEFDJX1wkmFTteycULxNcCuaTxUy9mMAsGA1UdDwQEAwIBBjARBglghkgBhvhCAQEEBAMCAAcwHgYJYIZIAYb4QgENBBEWD3hjYSBjZXJ0aWZpY2F0ZTANBgkqhkiG9w0BAQsFAAOCAQEANTcmEubDXYnmAX7xKzlSxUeyUyB7LVZ+pNC3hHJqRfIZiNVkASRjv61T/87HGMWo2uvgfaA4nQTu5XeY7XYnjUQicILsPKABnsA4litqCRZvMsD23Mpr+Zpq0xl1KQfYJgga+tx6WiqaDmWK4P/Y5GN62SpyJggglxpg26+uUZPo1jphV4UHwpHjPToBoDOP2ft9QV19J8jDT7Dpo273Qx3NVjrrfzFv1189Z7SKI8Swwe3UJjNp/hNzHqVq2WVysgSWef/J9oBBnU5oQM7swRG2/BF8xwYj3hk2DUZ0ZSttr3tlgPyD/HeAwS+bCiiAKp1AcPJprN5MygeGwRkzlgCzchieDHRIJhi4gP2aoXpe98zVtA==";
     public static String  encodedPayloadTwo ="AAAAAgAAABS7/9rPE+nqu7du85yFy/PVo/wq6gAABl0EAA1oemNja2otY2xpZW50AAABarnxOk0AAAACAAVYLjUwOQAAA68wggOrMIICk6ADAgECAgELMA0GCSqGSIb3DQEBCwUAMFoxCzAJBgNVBAYTAkNOMQswCQYDVQQIEwJaSjELMAkGA1UEBxMCSFoxDzANBgNVBAoTBmh6Y2NrajEPMA0GA1UECxMGaHpjY2tqMQ8wDQYDVQQDEwZoemNja2owHhcNMTkwNTE1MDUxMzAwWhcNMjEwNDE0MDUxMzAwWjBhMQswCQYDVQQGEwJDTjELMAkGA1UECBMCWkoxCzAJBgNVBAcTAkhaMQ8wDQYDVQQKEwZoemNja2oxDzANBgNVBAsTBmh6Y2NrajEWMBQGA1UEAxMNaHpjY2tqLWNsaWVudDCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAKrBetGJ+y0VINswAR3PyG4F3fnBIibJ4hO/x5payd1V1L85hzh2R46pt4d+qvcrecjUyczWpBw7VXqRFuqGwXMAP2bJVG1DZpkxVsL+1hNfH1SwXnu8Unf9kwurwtJ0KfRrt6AxF/qPAyoLvIPnbAHVFjMlr4qFokaGO190v78K/dyFT4eGMtFIxtMJ/88RcOyYcZlKuYeFAASvPHyvWvmKZDkPXuhQL7Yi9Qvjc5GQTGMp8zyffeNQKdDEqk/y2Bbk6cBKczXgSnAms5sCK+Gu8NX85mhwRpdYsGokXebod2wwM4LwPgQHgE8rDsd+Vx7HAi2C1xbGfbBNd9f/CpMCAwEAAaN1MHMwDAYDVR0TAQH/BAIwADAdBgNVHQ4EFgQUwQkIoasuGVIo+MKYvcz/ArKP/pQwDgYDVR0PAQH/BAQDAgSwMBEGCWCGSAGG+EIBAQQEAwIFoDAhBglghkgBhvhCAQ0EFBYSaHpjY2tqIGNlcnRpZmljYXRlMA0GCSqGSIb3DQEBCwUAA4IBAQBiPYO1yUv0R17aemgV4vsSu+Kfc114OKaknzOW35yAQXCCS3JrT9lgZwco1WvDOOCRcqlIDQ0u0DQEVlblHNdM0iOp1rpc5MeiOCFuSlaqYh5A5b2Wo4jQyaMnsv4HQbhXOr9mY1xGZvG4U13HUMHCLfibUYH9qnLc5/9MRz/1zWAQAf+wu6F4gMvsGB48M+ExRpbW/b17Swqy5ewdIKCXZ8hf8BZQTSJvLXfQOz8VKMxpeD4MnTwB+vKVMUZkLAyLrI0m7LQ1BomJq6E2ZX+sIglV60tJSBPQhaKblfaCVqQ3GIdgx/4B719YTonNYsttS/tgkPP8DD3WggvUxZOlAAVYLjUwOQAAA6UwggOhMIICiaADAgECAgEBMA0GCSqGSIb3DQEBCwUAMFoxCzAJBgNVBAYTAkNOMQswCQYDVQQIEwJaSjELMAkGA1UEBxMCSFoxDzANBgNVBAoTBmh6Y2NrajEPMA0GA1UECxMGaHpjY2tqMQ8wDQYDVQQDEwZoemNja2owHhcNMTkwNDE5MDQ0MDAwWhcNMjkwNDE5MDQ0MDAwWjBaMQswCQYDVQQGEwJDTjELMAkGA1UECBMCWkoxCzAJBgNVBAcTAkhaMQ8wDQYDVQQKEwZoemNja2oxDzANBgNVBAsTBmh6Y2NrajEPMA0GA1UEAxMGaHpjY2tqMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0NV9pP+Ehg3cyNyegv9xI+N7poja148tufGARfp7e5vt1/0PNiPOyNa1c6Z/Y623LIdA85gcLhMUJnyWDm1NkClzg6dhk7I9yERVIcTZMAWBq23H04RbEaEbWXRpkTce1KRkU9tl3iyQEcgvUZDMfSJcw2EYK9aizl9UIskTddBoP9bNUZt/zyNzAxICgMJEcv9fNiUQlJ/ulQWeuZhhVL2j9QDePwEo1H7ATZcXKtrcE0sQ+GPGazsoLZS495wH/nZvuKzuDCo23MhMXm1bBl1/0d2NhhgrlRVNVLFitSN5oAncVeCfHRJ8Rjqid6fi7j92sE+yQK8HsemZpZtfUwIDAQABo3IwcDAPBgNVHRMBAf8EBTADAQH/MB0GA1UdDgQWBBQyV9cJJhU7XsnFC8TXArmk8VMvZjALBgNVHQ8EBAMCAQYwEQYJYIZIAYb4QgEBBAQDAgAHMB4GCWCGSAGG+EIBDQQRFg94Y2EgY2VydGlmaWNhdGUwDQYJKoZIhvcNAQELBQADggEBADU3JhLmw12J5gF+8Ss5UsVHslMgey1WfqTQt4RyakXyGYjVZAEkY7+tU//OxxjFqNrr4H2gOJ0E7uV3mO12J41EInCC7DygAZ7AOJYragkWbzLA9tzKa/maatMZdSkH2CYIGvrceloqmg5liuD/2ORjetkqciYIIJcaYNuvrlGT6NY6YVeFB8KR4z06AaAzj9n7fUFdfSfIw0+w6aNu90MdzVY6638xb9dfPWe0iiPEsMHt1CYzaf4Tcx6latllcrIElnn/yfaAQZ1OaEDO7MERtvwRfMcGI94ZNg1GdGUrba97ZYD8g/x3gMEvmwoogCqdQHDyaazeTMoHhsEZM5YAAAT0AAAAFNLJ/CY4DeyJcfZkDL6AiEtx0xP1AAAH5d60tc8bx6+39LV0Dc+7LKO4mlqv8xKiVTU6cq/XoK9hiBdw3AcnZ5+cq6BRgfrH1YSX12KMc9Vk+ubOX/AsKUf/NIHoggf/5nVt3WWN+o6g0Tt2BZ/QTKru6kXrutJ/KuoQzoDiUQvpPT7i/GOiw+MgEJbRdJyatyE8iLisZa9R7x2KxZsWTTiLYZsJm4BmNGSJ/I5w/Fy7tvhUThJ3IDIh/+zZPrxku88EaWfBk6KK4A0o2IyDwXi2Xs0lNqIOeBtk8FRMVPVyFMQ2uV+AaVMSIPQV/Bh33+3TpJy+YBiPpkdHftHvPKiQHWH2hbfC8GGEIgJ0ODxnfbV1no6e6i+jBT2OWVhohxTxsowEaSIzhsj1KWAYjJpZN3xcD8fh0eeEEDFxZdjj4cAUQQR6zvChAwi8OyOkRJ597ohqP/nlc7q7xSN0mahfSQG2eFeuP72i5YX0zNA5Pxx5jVsxB+jyi6ta47fz9CuETvBDO7RJlIIP3mC5vQoYbGc4LricD+7O+y7mcK9D5NHcDfA8l2ZZ4zjRt8WahJvjBOamarYBnJjK9RDFurP6ylF+7L2eNm2y/EtOeYjSoa+iydDIov96evqpx+B7VN/Kma63eZVeoyCZxxVRrAhrsqwCfe9gfnvFZNKxCIpdb1NiyYPoNOJdVHVh7DHzDNOsQhUCyOZTSBONrwqxtePc0WWRlUNAk2FPkUHpog9G6F6/+KaWr2yk6kma86+SgiYyui6Qj7LCMDtvnq2GHQsnKme5gK61qy/g8qcRgYFS4zQwKa3e4nzDryVittSr89flQtvpmXf1FefS+rV3yyrFt0Fwx7KlzudC2WNOV9OHU2QEAglXEyICZPKrzpIfKIqlS9M2KgWlLo9v0KsZBN90nbW91nrTbqq+Ew6EfR2YetG+HX+SIU0tGBE8Pr3W/BDSgbk+SXAD6mjmY+I1/GslhQrfl1Y2bO3oAtjp93qfvF43ymAFVPaJ2RQtmnh59SBJlphEWuhii8FsAkxNnVgNOnCnJGJdLUX3oleLIvM0oiBCw/XW3uDp2saOneQEkQ7MkkRhuECVGLR/HeczOVuL5ijRu2nzF9Nqnpx8i3dpvuG2X6lI4h839EPLhRTp5PGaJyZ1qXW9FeE4ZdkIZp5zsCJOQ5/3KEDsja0u+nHRAmCS57X/N8b1Di1KFyjddYWiVub1Zl5G5CfvmI15R4D3oj4iJ3BJvsixnDQIu7p7LBP+dW5Z3tejwrC+3dzftffevzc0hJK6QSU+uPZHgxIHh/mKxQAydRhHPvuCyJQua24NxE8bmIvVJk9PuQTOGj0Np+xj/b49lxDHeRlk52nrf6LPOtygKR8ubQFSbawjmKv0EVpVKDetZKQHWqD9dtcUzvnIapNPv0FOpdrlOdJaPbfMr9d+jGQ/2x9ocRTBAKO1p2vruLVIFYOydWYw1xBKoNWXxd8ApkPPapPuBdT1Uol/sWsob/0dyra3F3s1xL3RQt/KzVxUIirxQGXpR9XTlrfnAB3OBTjUxgL1v22M2aeVeU5vINivBgOXu78DQTcgvsEhVyhpjkRWZdDp/YPJ4QWLwfNM5zpHjxFXaaFefELyFOL8qdWITwiDkZbOi8AJFbr5Yq695o7Pux45O1MwQsyNmj0rhs7131NhnLMAdTDmftiHV4OVjE25INirTsg0zq0=";

    }
