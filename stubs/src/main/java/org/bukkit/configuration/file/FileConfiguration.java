// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private File file;
	private Map<String, Object> defaults, values = new LinkedHashMap<String, Object>();

	public FileConfiguration(File file, InputStream defaults){
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		if(file.exists()) try(Reader reader = new FileReader(file)){
			values = new Yaml().load(reader);
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public FileConfiguration options(){
		return this;
	}
	/**
	 * Returns nothing here; Bukkit's returns the options for chaining.
	 */
	public void copyDefaults(boolean copy){
		if(copy) defaults.forEach(values::putIfAbsent);
	}
	private Object get(String key){
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}
	public String getString(String key){
		return (String) get(key);
	}
	/**
	 * A missing key throws NullPointerException here; Bukkit returns 0.
	 */
	public int getInt(String key){
		return ((Number) get(key)).intValue();
	}
	public double getDouble(String key){
		return ((Number) get(key)).doubleValue();
	}
	@SuppressWarnings("unchecked")
	public List<Integer> getIntegerList(String key){
		return (List<Integer>) get(key);
	}
	public void set(String key, Object value){
		values.put(key, value);
	}
	public void save(){
		file.getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)){
			new Yaml().dump(values, writer);
		} catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
