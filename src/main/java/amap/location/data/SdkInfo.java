/*
 * Describes a registered SDK stored in table "a". Host name, API URL, package list and type are
 * kept as StringCodec-encoded columns, and an enabled flag is stored as an integer. Instances come
 * from SdkInfoBuilder, which fills both the plain and the encoded fields, or from SqliteEntityDao
 * through the private no-argument constructor, which fills only the annotated columns. Getters
 * then decode on first use and cache the plain value. sdkName and backupUrl have no column and are
 * lost on a database round trip.
 */
package amap.location.data;

import android.text.TextUtils;

@DbTable(tableName = "a")
public final class SdkInfo {

    @DbColumn(columnName = "a2", type = 6)
    private String encodedApiUrl;

    /**
     * Plain copies without a column: the builder sets them, or they are decoded from the encoded
     * column on the first getter call after loading from the database.
     */
    private String apiUrl;

    @DbColumn(columnName = "a1", type = 6)
    private String encodedHostName;

    private String hostName;

    @DbColumn(columnName = "a4", type = 6)
    private String encodedSdkPackages;

    private String[] sdkPackages;

    @DbColumn(columnName = "a5", type = 6)
    private String encodedType;

    private String type;

    private String sdkName;

    private String backupUrl;

    /**
     * Stored as integer 1 or 0; a row read back is enabled only when the column holds exactly 1.
     */
    @DbColumn(columnName = "a6", type = 2)
    private int enabled = 1;

    public static final class SdkInfoBuilder {

        private String[] sdkPackages = null;

        private String sdkName;

        private String apiUrl;

        private String sdkPackage;

        private String hostName;

        /**
         * The API URL defaults to sdkName until setApiUrl replaces it.
         */
        public SdkInfoBuilder(String hostName, String sdkName, String sdkPackage) {
            this.sdkName = sdkName;
            this.apiUrl = sdkName;
            this.sdkPackage = sdkPackage;
            this.hostName = hostName;
        }

        public final SdkInfoBuilder setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public final SdkInfoBuilder setSdkPackages(String[] pkgs) {
            // Cloned so later changes to the caller's array do not reach the built SdkInfo.
            this.sdkPackages = pkgs.clone();
            return this;
        }

        public final SdkInfo build() throws ConfigException {
            // setSdkPackages must be called before build; otherwise build throws a
            // ConfigException.
            if (this.sdkPackages == null) {
                throw new ConfigException("sdk packages is null");
            }
            return new SdkInfo(this);
        }
    }

    public final String[] getSdkPackages() {
        String[] packages = this.sdkPackages;
        // Decodes only when no packages are held, as after loading from the database. "a;b;"
        // splits into a and b, because String.split drops trailing empty strings.
        if ((packages == null || packages.length == 0) && !TextUtils.isEmpty(this.encodedSdkPackages)) {
            String decoded = StringCodec.decode(this.encodedSdkPackages);
            String[] split;
            try {
                split = decoded.split(";");
            } catch (Throwable th) {
                th.printStackTrace();
                split = null;
            }
            this.sdkPackages = split;
        }
        // Returns a copy so callers cannot change the cached array.
        return this.sdkPackages.clone();
    }

    private SdkInfo(SdkInfoBuilder builder) {
        String joined = null;
        this.sdkPackages = null;
        this.sdkName = builder.sdkName;
        this.apiUrl = builder.apiUrl;
        this.hostName = builder.hostName;
        // The builder's sdkPackage value becomes backupUrl, which has no column and is not
        // persisted.
        this.backupUrl = builder.sdkPackage;
        this.enabled = 1;
        this.type = "standard";
        this.sdkPackages = builder.sdkPackages;
        this.encodedApiUrl = StringCodec.encode(this.apiUrl);
        this.encodedHostName = StringCodec.encode(this.hostName);
        StringCodec.encode(this.backupUrl);
        String[] packages = this.sdkPackages;
        if (packages != null) {
            try {
                StringBuilder sb = new StringBuilder();
                // Each package is followed by a separator, so {a, b} is stored as the encoding of
                // "a;b;".
                for (String pkg : packages) {
                    sb.append(pkg);
                    sb.append(";");
                }
                joined = sb.toString();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        this.encodedSdkPackages = StringCodec.encode(joined);
        this.encodedType = StringCodec.encode(this.type);
    }

    public final String getHostName() {
        if (TextUtils.isEmpty(this.hostName) && !TextUtils.isEmpty(this.encodedHostName)) {
            this.hostName = StringCodec.decode(this.encodedHostName);
        }
        return this.hostName;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled ? 1 : 0;
    }

    public final String getSdkName() {
        return this.sdkName;
    }

    public final String getApiUrl() {
        if (TextUtils.isEmpty(this.apiUrl) && !TextUtils.isEmpty(this.encodedApiUrl)) {
            this.apiUrl = StringCodec.decode(this.encodedApiUrl);
        }
        return this.apiUrl;
    }

    public final String getType() {
        if (TextUtils.isEmpty(this.type) && !TextUtils.isEmpty(this.encodedType)) {
            this.type = StringCodec.decode(this.encodedType);
        }
        // Falls back to "standard" when neither a plain nor an encoded type is present.
        if (TextUtils.isEmpty(this.type)) {
            this.type = "standard";
        }
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (SdkInfo.class != obj.getClass()) {
            return false;
        }
        try {
            // Compares only the plain host, name and URL fields. On instances loaded from the
            // database these stay null until their getters run, and the resulting exception makes
            // equals return false.
            return this.hostName.equals(((SdkInfo) obj).hostName) && this.sdkName.equals(((SdkInfo) obj).sdkName) && this.apiUrl.equals(((SdkInfo) obj).apiUrl);
        } catch (Throwable th) {
            return false;
        }
    }

    public final boolean isEnabled() {
        return this.enabled == 1;
    }

    // Used when instances are restored from the database by reflection
    private SdkInfo() {
        this.sdkPackages = null;
    }
}
