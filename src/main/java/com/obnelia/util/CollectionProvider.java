/*
 * Factory whose methods each return a new, empty, mutable collection, with the element types
 * inferred at the call site. The nested map methods create only the outer HashMap, so the caller
 * must create and put the inner maps, lists and sets.
 */
package com.obnelia.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionProvider 
{
	public <X,Y> Map<X,Y> getGenericMap1()
	{
		return new HashMap<X,Y>();
	}
	public <X,Y,Z> Map<X,Map<Y,List<Z>>> getGenericMap2()
	{
		return new HashMap<X,Map<Y,List<Z>>>();
	}
	public <X,Y,Z> Map<X,Map<Y,Z>> getGenericMap3()
	{
		return new HashMap<X,Map<Y,Z>>();
	}
	public <A,B,C,D> Map<A,Map<B,Map<C,D>>> getGenericMap4()
	{
		return new HashMap<A,Map<B,Map<C,D>>>();
	}
	public <A,B> Map<A,List<B>> getGenericMap5()
	{
		return new HashMap<A,List<B>>();
	}
	public <A,B> Map<A,Set<B>> getGenericMap7()
	{
		return new HashMap<A,Set<B>>();
	}
	public <X,Y,Z,A> Map<A,Map<X,Map<Y,List<Z>>>> getGenericMap6()
	{
		return new HashMap<A,Map<X,Map<Y,List<Z>>>>();
	}
	
	public <A> List<A> getGenericList1()
	{
		return new ArrayList<A>();
	}
	public <A> List<A> getGenericList2()
	{
		// Same as getGenericList1 but backed by LinkedList, which is cheaper for insertions at the
		// ends and slower for indexed access.
		return new LinkedList<A>();
	}
	public <A> Set<A> getGenericSet1()
	{
		return new HashSet<A>();
	}
}
