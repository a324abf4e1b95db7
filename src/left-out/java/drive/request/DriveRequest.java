/*
 * Base request for the Drive client that declares the common query parameters as key-mapped
 * fields. It routes every parameter setter through one chaining method that returns the request
 * itself. It also offers a preset field mask for file listings.
 */
package drive.request;

import client.ClientBase;
import client.ParamSetter;
import mapping.Key;
import mapping.KeySetter;
import request.AbstractClient;
import request.AbstractClientRequest;

public abstract class DriveRequest<T> extends AbstractClientRequest<T> {
    /**
     * Each field marked with Key is mapped by that annotation to a parameter named after the field
     * unless the annotation gives another name.
     */
    @Key
    private String alt;
    @Key
    private String fields;
    @Key
    private String key;
    /**
     * The parameter name oauth_token is set explicitly because it differs from the field name.
     */
    @Key("oauth_token")
    private String oauthToken;
    @Key
    private Boolean prettyPrint;
    @Key
    private String quotaUser;
    @Key
    private String userIp;

    public DriveRequest(DriveClient driveClient, String method, String path, Object content, Class<T> responseClass) {
        super(driveClient, method, path, content, responseClass);
    }

    /**
     * All three parameter-setting overrides funnel into setParamChain, so each stores the value
     * through the base class and returns this request for further chaining.
     */
    @Override
    public KeySetter setParam(String name, Object value) {
        return setParamChain(name, value);
    }

    @Override
    public final ClientBase getClient() {
        // The stored client is cast back to DriveClient, the type the constructor requires.
        return (DriveClient) (AbstractClient) client;
    }

    @Override
    public ParamSetter setParamAs(String name, Object value) {
        return setParamChain(name, value);
    }

    @Override
    public final AbstractClient getRequestClient() {
        return (DriveClient) (AbstractClient) client;
    }

    @Override
    public AbstractClientRequest setParamBase(String name, Object value) {
        return setParamChain(name, value);
    }

    /**
     * Stores through the base setter, then returns this typed as DriveRequest so calls can be
     * chained without a cast.
     */
    public DriveRequest<T> setParamChain(String name, Object value) {
        super.setParamBase(name, value);
        return this;
    }

    /**
     * Overwrites any earlier fields value with a mask that limits responses to the listed file
     * properties.
     */
    public final DriveRequest includeFileFields() {
        this.fields = "files(id, name,size,createdTime,modifiedTime,starred,mimeType)";
        return this;
    }
}
