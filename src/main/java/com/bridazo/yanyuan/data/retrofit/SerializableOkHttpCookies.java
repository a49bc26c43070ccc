/*
 * Makes an OkHttp Cookie storable with Java serialization. The cookie field is transient, so
 * writeObject writes its attributes one by one and readObject rebuilds a new Cookie from them into
 * clientCookies. getCookies then returns the rebuilt cookie when there is one, and otherwise the
 * cookie given to the constructor.
 */
package com.bridazo.yanyuan.data.retrofit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
  private transient final  Cookie cookies;
  private transient Cookie clientCookies;
  public SerializableOkHttpCookies(Cookie cookies){
    this.cookies=cookies;
  }
  /**
   * After deserialization the transient final cookies field is left null, so the rebuilt
   * clientCookies must take priority.
   */
  public Cookie getCookies(){
    Cookie bestCookies=cookies;
    if (clientCookies != null){
      bestCookies=clientCookies;
    }
    return bestCookies;
  }
  /**
   * Values are read back by position, so this write order must match readObject exactly.
   */
  private void writeObject(ObjectOutputStream out) throws IOException{
    out.writeObject(cookies.name());
    out.writeObject(cookies.value());
    out.writeLong(cookies.expiresAt());
    out.writeObject(cookies.domain());
    out.writeObject(cookies.path());
    out.writeBoolean(cookies.secure());
    out.writeBoolean(cookies.httpOnly());
    out.writeBoolean(cookies.hostOnly());
    out.writeBoolean(cookies.persistent());
  }
  private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException{
    String name= (String) in.readObject();
    String value=(String) in.readObject();
    long expiresAt=in.readLong();
    String domain= (String) in.readObject();
    String path= (String) in.readObject();
    boolean secure=in.readBoolean();
    boolean httpOnly=in.readBoolean();
    boolean hostOnly=in.readBoolean();
    // persistent flag is read but not used
    in.readBoolean();
    Cookie.Builder builder=new Cookie.Builder();
    builder=builder.name(name).value(value).expiresAt(expiresAt);
    // A host-only cookie must be rebuilt with hostOnlyDomain, or the restored cookie would also
    // match subdomains.
    builder=hostOnly?builder.hostOnlyDomain(domain):builder.domain(domain);
    builder=builder.path(path);
    builder=secure?builder.secure():builder;
    builder=httpOnly?builder.httpOnly():builder;
    clientCookies=builder.build();
  }
}
