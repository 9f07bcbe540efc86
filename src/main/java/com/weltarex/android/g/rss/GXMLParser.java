package com.weltarex.android.g.rss;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 
 * Clase para descargar y leer un feed RSS.
 *
 */
public class GXMLParser
{
	private String url;

	public GXMLParser(String url)
	{
		this.url = url;
	}

	/**
	 * Lee el título y el enlace de cada item del feed, en su orden.
	 * 
	 * @param titleKey Clave del título en cada mapa.
	 * @param linkKey Clave del enlace en cada mapa.
	 * @return Los items, o null si la descarga o la lectura fallan.
	 */
	public LinkedList<HashMap<String, String>> parse(String titleKey, String linkKey)
	{
		try
		{
			InputStream in = new URL(url).openStream();
			try
			{
				NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(in).getElementsByTagName("item");
				LinkedList<HashMap<String, String>> data = new LinkedList<HashMap<String, String>>();
				for (int i = 0; i < items.getLength(); i++)
				{
					Element item = (Element) items.item(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(titleKey, item.getElementsByTagName("title").item(0).getTextContent());
					map.put(linkKey, item.getElementsByTagName("link").item(0).getTextContent());
					data.add(map);
				}
				return data;
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
