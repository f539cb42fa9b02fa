package hr.taltevio.data.cursor;

import hr.taltevio.data.core.Store;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Cursor to work with XML data.
 *
 */
public final class XmlCursor extends RecordCursor
{
    /** The root element of this cursor. */
    private Element root;
    
    /** The node list currently cursored. */
    private NodeList nodes;

    /** The node currently cursored. */
    private Element current;
    
    /**
     * Returns text value of an element's child.
     */
    private static String getText(Element element, String name)
    {
    	// A select on a missing tag gives a null element, reported here rather than as a
    	// NullPointerException.
    	if (element == null)
    		throw new RuntimeException("Element " + name + " cannot be null for getString()");
    	
        // Searches all descendants, not only direct children, and uses the first match in document
        // order.
        NodeList n = element.getElementsByTagName(name);

		if (n != null && n.getLength() > 0)
		{
			Element s = (Element) n.item(0);
			try
			{
				// An empty element has no first child, so getNodeValue throws and is turned into
				// the "optional" message.
				Node k = s.getFirstChild();
				return k.getNodeValue();
			}
			catch (NullPointerException e)
			{
				// node not found
				throw new RuntimeException("Element " + name + " cannot be found. Is the element maybe optional? (use optField)");
			}
		}

		throw new RuntimeException("Element " + name + " cannot be found");
    }
    
    /**
     * Returns text value of an element's child, or null if it is missing.
     */
    private static String getOptionalText(Element element, String name)
    {
        try
        {
            return getText(element, name);
        }
        catch(RuntimeException e)
        {
            // Every failure, including a null element, becomes null for optional reads.
            return null;
        }        
    }
    
    /**
     * Parses the webservice response (an XML String).
     * @param input	Response to parse.
     * @return			The parsed document.
     */
    public static Document parse(String input)
    {
        Document doc = null;

        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // Rejecting document type declarations keeps external entities from being resolved.
        try
        {
            // no document type declarations, so no external entities are resolved
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        catch (ParserConfigurationException e)
        {
            // the parser does not support the feature
        }
        DocumentBuilder dBuilder = null;

        // If no builder can be made, dBuilder stays null and the parse call below throws.
        try
        {
            dBuilder = dbFactory.newDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            e.printStackTrace();
        }

        ByteArrayInputStream s = null;
        try
        {
            // The text is encoded as UTF-8 bytes before parsing.
            s = new ByteArrayInputStream(input.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        try
        {
            // A malformed document is only logged, and null is returned.
            doc = dBuilder.parse(s);
        }
        catch (SAXException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return doc;
    }

    /**
     * Creates a new instance of the cursor.
     * @param root	The XML structure to parse.
     */
    public XmlCursor(Element root)
    {
        // A null root is rejected here because setSingleMode reads it without a check.
        if (root == null)
            throw new RuntimeException("Root element cannot be null");

        this.root = root;
    }

    @Override
    public final RecordCursor select(String name)
    {
    	// Uses current, which is set only after setSingleMode, and takes the first matching
    	// descendant.
    	Element top = (Element) current.getElementsByTagName(name).item(0);
        return new XmlCursor(top);
    }

    @Override
    protected final void next()
    {
        index++;

        // When the index passes count, current stays on the last node.
        if (index < count)
        {
        	current = (Element)nodes.item(index);
        }
    }

    @Override
    public final void setSingleMode(boolean singleMode)
    {
        this.singleMode = singleMode;
        
        // Both keys are cleared before the branches below, so objectKey and arrayKey are null in
        // them.
        arrayKey = null;
        objectKey = null;
    
        if (this.singleMode)
        {
            count = 1; // read only first element
            index = 0;
            if(objectKey != null)
                current = (Element) root.getElementsByTagName(objectKey).item(0);
            else
                current = root;               			// select the node
        }
        else
        {
            Element element;
            
            if(arrayKey != null)
                element = (Element) root.getElementsByTagName(arrayKey).item(0);
            else
                element = root;
            
            if (element != null)
            {
                // The node list is live, so count reflects the tree at this moment.
                nodes = element.getElementsByTagName(objectKey);

                count = nodes.getLength();
                index = 0;
                // With an empty list, item(0) returns null, so current is null while count is 0.
                current = (Element) nodes.item(index);
            }

            // The store is created even when no element was found, which leaves count as it was.
            store = new Store();
        }
    }

    @Override
    public final String getString(String name)
    {
        return getText(current, name);
    }

    @Override
    public final String getOptString(String name)
    {
        return getOptionalText(current, name);
    }
}
