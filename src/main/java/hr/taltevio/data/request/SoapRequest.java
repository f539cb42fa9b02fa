package hr.taltevio.data.request;

import android.content.Context;

import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Loads data from XML-based .NET webservice.
 * 
 */
public final class SoapRequest extends HttpRequest
{
    /** Web service proxy URL.*/
    public static String baseUrl;
    
    /** Webservice action, including method prefix. */
    private String action;
    
    /** 
     * Header tag names and values to be sent to the server. 
     */
    public HashMap headerFields;
    
    /**
     * Creates a new instance of SoapRequest.
     * @param url Address; the action name follows a 7 character prefix.
     * @param context Base activity reference.
     */
    public SoapRequest(String url, Context context)
    {
        // All SOAP calls go to the static baseUrl; the given url only names the action.
        super(SoapRequest.baseUrl, context);
        
        this.headerFields = new HashMap();
        
        // Drops a 7-character prefix; the remainder is the action used in the SOAPAction header
        // and the envelope.
        this.action = url.substring(7, url.length());
        
        this.headers.put("Content-Type", "text/xml; charset=utf-8");
        this.headers.put("SOAPAction", "http://websvchrmobile/" + this.action);
        this.method = HttpMethod.POST;
    }
    
    /**
     * Escapes a value for use as XML element text.
     */
    private static String escapeXml(Object value)
    {
        String text = String.valueOf(value);
        // Ampersand is replaced first so that the entities added afterwards are not escaped twice.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
    
    /**
     * True if the action name starts with "M_".
     */
    private boolean isMessageCall()
    {
        // An action shorter than two characters throws here.
        return this.action.substring(0, 2).equals("M_");
    }
    
    /**
     * Builds the HTTP body of the SOAP XML request. The target method is by default read from the current call.
     * @return  Body of the HTTP request containing SOAP envelope.
     */
    private String buildEnvelope()
    {
        StringBuilder sb = new StringBuilder();
        
        // start the envelope
        
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">");
        sb.append("<soap:Body>");
        sb.append(String.format("<%s xmlns=\"http://websvchrmobile\">", this.action));

        // Parameter names are written as tag names unescaped; only the values are escaped.
        if (this.params != null && this.params.getBodyParams().size() > 0)
        {
            // add parameters
            
            if(this.isMessageCall())
                sb.append("<inp>");    
            
            for (Entry<String, String> entry : this.params.getBodyParams().entrySet())
            {
                // Message calls wrap parameters in an inp element with a different namespace.
                if (this.isMessageCall())
                    sb.append(String.format("<%s xmlns=\"http://websvchrdev\">%s</%s>", entry.getKey(), escapeXml(entry.getValue()), entry.getKey()));
                else
                    sb.append(String.format("<%s>%s</%s>", entry.getKey(), escapeXml(entry.getValue()), entry.getKey()));
            }
            
            if(this.isMessageCall())
                sb.append("</inp>");
        }
        
        // add headers
        
        if(this.cacheEnabled)
        {
            sb.append("<head>");
            
            // Header fields are written only when cacheEnabled is set, and each build overwrites
            // the same keys.
            this.headerFields.put("SESSIO", "123456789012345678901234");
            this.headerFields.put("IPADRS", "127.0.0.1");
            
            SimpleDateFormat sdf;
            
            sdf = new SimpleDateFormat("dd.MM.yyyy");            
            this.headerFields.put("UPDATE", sdf.format(new Date()));
    
            sdf = new SimpleDateFormat("HH:mm:ss");
            this.headerFields.put("UPDTIM", sdf.format(new Date()));
            
            // A non-empty FORMAT parameter overrides the default FORMAT, which is the action
            // without its first two characters.
            if(this.params != null && this.params.getBodyParams() != null && this.params.getBodyParams().containsKey("FORMAT") && !this.params.getBodyParams().get("FORMAT").equals(""))
                this.headerFields.put("FORMAT", this.params.getBodyParams().get("FORMAT"));
            else
                this.headerFields.put("FORMAT", this.action.substring(2, action.length()));
            
            this.headerFields.put("ERRCOD", "");
            this.headerFields.put("MESAGE", "");
            this.headerFields.put("MSGCOD", "");
            
            for (Entry<String, String> entry : (Set<Entry<String, String>>) this.headerFields.entrySet())
                sb.append(String.format("<%s xmlns=\"http://websvchrdev\">%s</%s>", entry.getKey(), escapeXml(entry.getValue()), entry.getKey()));
            
            sb.append("</head>");
        }
        
        // fill the rest
        
        sb.append(String.format("</%s>", this.action));
        sb.append("</soap:Body>");
        sb.append("</soap:Envelope>");
        
        String body = sb.toString();
        // These letters are replaced with numeric character references after the whole envelope is
        // built.
        String newbody = body.replace("Ć", "&#262;").replace("ć", "&#263;").replace("Č", "&#268;").replace("č", "&#269;").replace("đ", "&#273;").replace("Đ", "&#272;").replace("Š", "&#352;").replace("š", "&#353;").replace("Ž", "&#381;").replace("ž", "&#382;");
        return newbody;
    }
    
    @Override
    public final Response load() 
    {
        Logger.logNetwork("SoapProxy load for " + this.action + " to url " + this.getUrl());
        
        // initialize SOAP body
        
        String body = this.buildEnvelope();
        // The envelope is rebuilt on every load, so the date and time fields are current for each
        // call.
        this.setBody(body);
        
        // call the load method from the parent
        
        return super.load();
    }
}
