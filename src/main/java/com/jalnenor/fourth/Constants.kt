/*
 * Holds fixed folder names, two device-model catalogues stored as JSON text, and the folders where
 * saved media goes. ddevTypeStr picks one catalogue on each read by checking the running app's
 * package name. PHOTO, MOVIE and RO are built only once, when the object is first initialised,
 * from the app's external Downloads directory plus the DASH_NAME folder. The const values are
 * inlined where they are used, so reading them never initialises the object. Reading ddevTypeStr
 * or a path does initialise it, and that reads CommonApp.instance at that moment.
 */
package com.jalnenor.fourth

import android.os.Environment
import com.jalnenor.common_constant.CommonApp
import java.io.File

/**
 * A singleton whose non-const vals are evaluated in declaration order during the first access to
 * any of them. If the initialiser throws, the object fails to load and later accesses fail too.
 */
object Constants {
    /**
     * Used as the middle folder name in PHOTO, MOVIE and RO. Changing it moves all three folders,
     * but it does not change DASH_CACHE, which spells the same name as its own literal.
     */
    const val DASH_NAME = "Lingdu"
    const val DASH_NAME_GPS = "LingduGps"
    /**
     * Has a slash at both ends, so a base path, this value and a file name can be concatenated
     * without adding separators.
     */
    const val DASH_CAPTURE = "/Screenshot/"
    /**
     * A leading slash but no trailing one, so a separator is needed before a file name. The
     * dot-prefixed last segment follows the common convention for a hidden directory on Unix-like
     * file systems.
     */
    const val DASH_CACHE = "/Lingdu/.cache"
    /**
     * A JSON array of 10 device entries. Each entry has devModel, wifiPrefix, devProtocol,
     * deviceNetworkingType, devImage and devSmallImage. In both catalogues, the two entries whose
     * wifiPrefix is null (A84K4G and A988) are also the only ones with deviceNetworkingType 0.
     * Every other entry has a prefix and type 1. The prefix LNDU-S17 is itself the start of
     * LNDU-S17 Pro, and S17 Pro comes before S17 in the array. Being built only from string
     * literals joined by +, the whole value is still a compile-time constant.
     */
    const val DEV_TYPES_STR = "[\n" +
            "    {\n" +
            "      \"devModel\": \"S27\",\n" +
            "      \"wifiPrefix\": \"LNDU-S27\",\n" +
            "      \"devProtocol\": 1,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/82ee4dbd90384d1080435d37b5f922d8.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/40c4179931064d02829b2ea82352f077.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"A84K4G\",\n" +
            "      \"wifiPrefix\": null,\n" +
            "      \"devProtocol\": 2,\n" +
            "      \"deviceNetworkingType\": 0,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/52bc959ecd02458eb419c45b6cbb4836.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/b71918198c53432ebc08ddc2ec52c08c.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"A988\",\n" +
            "      \"wifiPrefix\": null,\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 0,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/1d660ee0981c4083a249b72695f38100.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/0cf36e751406419784f3aac432f00493.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"DAI170C\",\n" +
            "      \"wifiPrefix\": \"DAI170C\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/b15ddbd34d7a4891a3d8908dfd0d21ae.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/4fce3afa1658491793a2ff559ffe98ea.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"Provision X4G\",\n" +
            "      \"wifiPrefix\": \"Provision X4G\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/b15ddbd34d7a4891a3d8908dfd0d21ae.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/4fce3afa1658491793a2ff559ffe98ea.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S17 Pro\",\n" +
            "      \"wifiPrefix\": \"LNDU-S17 Pro\",\n" +
            "      \"devProtocol\": 1,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/455efd13fb25402e93c4e3753ee5f795.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/9e44600f60314319bade5a995491ac1a.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S17\",\n" +
            "      \"wifiPrefix\": \"LNDU-S17\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/ea56dccbd58645889dbaae4e2becb67a.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/bbca4a0a117c46d8a01e6593ae798bd5.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S18\",\n" +
            "      \"wifiPrefix\": \"LNDU-S18\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-b.example:8802//modelImage/053e88423a5c418bb77f8a97f44671db.png\",\n" +
            "      \"devSmallImage\": \"http://images-b.example:8802//modelImage/0c9ecbe3ee8149a78d977d57fce142c3.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"M2E\",\n" +
            "      \"wifiPrefix\": \"LNDU-M2E\",\n" +
            "      \"devProtocol\": 2,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-b.example:8802//modelImage/053e88423a5c418bb77f8a97f44671m2e.png\",\n" +
            "      \"devSmallImage\": \"http://images-b.example:8802//modelImage/0c9ecbe3ee8149a78d977d57fce14m2e.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"FHCam\",\n" +
            "      \"wifiPrefix\": \"FHCam\",\n" +
            "      \"devProtocol\": 4,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-b.example:8802//modelImage/053e88423a5c418bb77f8a97f44671FH.png\",\n" +
            "      \"devSmallImage\": \"http://images-b.example:8802//modelImage/0c9ecbe3ee8149a78d977d57fce14FH.png\"\n" +
            "    }\n" +
            "  ]"
    /**
     * The alternate catalogue, also 10 entries with the same field layout. Compared with
     * DEV_TYPES_STR, it uses a different Wi-Fi prefix for S17 Pro and S17, adds S28, S50 and S58,
     * and leaves out S18, M2E and FHCam. S27 keeps the same prefix in both lists. Provision X4G
     * moves to the end. An entry added to one list is not copied into the other.
     */
    const val DEV_TYPES_STR_AZDOME = "[\n" +
            "    {\n" +
            "      \"devModel\": \"S27\",\n" +
            "      \"wifiPrefix\": \"LNDU-S27\",\n" +
            "      \"devProtocol\": 1,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/82ee4dbd90384d1080435d37b5f922d8.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/40c4179931064d02829b2ea82352f077.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"A84K4G\",\n" +
            "      \"wifiPrefix\": null,\n" +
            "      \"devProtocol\": 2,\n" +
            "      \"deviceNetworkingType\": 0,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/52bc959ecd02458eb419c45b6cbb4836.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/b71918198c53432ebc08ddc2ec52c08c.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"A988\",\n" +
            "      \"wifiPrefix\": null,\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 0,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/1d660ee0981c4083a249b72695f38100.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/0cf36e751406419784f3aac432f00493.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"DAI170C\",\n" +
            "      \"wifiPrefix\": \"DAI170C\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/b15ddbd34d7a4891a3d8908dfd0d21ae.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/4fce3afa1658491793a2ff559ffe98ea.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S17 Pro\",\n" +
            "      \"wifiPrefix\": \"AZDOME-S17 Pro\",\n" +
            "      \"devProtocol\": 1,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/455efd13fb25402e93c4e3753ee5f795.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/9e44600f60314319bade5a995491ac1a.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S17\",\n" +
            "      \"wifiPrefix\": \"AZDOME-S17\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/ea56dccbd58645889dbaae4e2becb67a.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/bbca4a0a117c46d8a01e6593ae798bd5.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S28\",\n" +
            "      \"wifiPrefix\": \"AZDOME-S28\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/ea56dccbd58645889dbaae4e2becb67a.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/bbca4a0a117c46d8a01e6593ae798bd5.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S50\",\n" +
            "      \"wifiPrefix\": \"AZDOME-S50\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/5ab52f184c8f4d749b4c2a608f3521d8.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/a34ac1e3bfc54dc49a546b968bae4a8a.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"S58\",\n" +
            "      \"wifiPrefix\": \"AZDOME-S58\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/5ab52f184c8f4d749b4c2a608f3521d8.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/a34ac1e3bfc54dc49a546b968bae4a8a.png\"\n" +
            "    },\n" +
            "    {\n" +
            "      \"devModel\": \"Provision X4G\",\n" +
            "      \"wifiPrefix\": \"Provision X4G\",\n" +
            "      \"devProtocol\": 3,\n" +
            "      \"deviceNetworkingType\": 1,\n" +
            "      \"devImage\": \"http://images-a.example:8802//modelImage/b15ddbd34d7a4891a3d8908dfd0d21ae.png\",\n" +
            "      \"devSmallImage\": \"http://images-a.example:8802//modelImage/4fce3afa1658491793a2ff559ffe98ea.png\"\n" +
            "    }\n" +
            "  ]"
    /**
     * A getter with no backing field, so the package check runs again on every read rather than
     * being cached.
     */
    val ddevTypeStr: String
        get() {
            // A substring test, not an equality test. Any package name that contains the given
            // text matches, including longer names built on it. For example, that text followed by
            // ".debug" would still select the alternate catalogue.
            val isAzdomePackage = CommonApp.instance.packageName.contains("cn.com.jalnenor.azdome")
            // Returns the constant string itself. Callers get raw JSON text and must parse it
            // themselves.
            return if (isAzdomePackage) DEV_TYPES_STR_AZDOME else DEV_TYPES_STR
        }

    /**
     * 视频、照片、Ro文件保存地址
     */
    val PHOTO = (CommonApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            + File.separator + DASH_NAME + File.separator + "Photo")
    /**
     * Built the same way as PHOTO, with a last segment of "Movie". The external directory is
     * requested again here rather than shared. The !! turns a null result into a
     * NullPointerException during object initialisation.
     */
    val MOVIE = (CommonApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            + File.separator + DASH_NAME + File.separator + "Movie")
    /**
     * Same construction with the segment "RO". For example, if getExternalFilesDir returns
     * /x/files/Download, RO becomes /x/files/Download/ + DASH_NAME + /RO. This is only a path
     * string; nothing here creates the directory.
     */
    val RO: String = (CommonApp.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            + File.separator + DASH_NAME + File.separator + "RO")

    /**
     * dash的文件路径
     */
    object DashFilePath
}
