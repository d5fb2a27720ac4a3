/*
 * Finds, by reflection, the fields marked with JoinTable on an entity class and gathers the values
 * they hold across a list of entities. getJoinTableEntity scans a class once. For each marked
 * field it resolves the related table, the element class, the public getter and setter, and the
 * column to match, and it caches that list per class in a static map. joinTableUtil runs each
 * cached getter over every object and collects the distinct values per field name, which SqlUtil
 * turns into IN queries.
 */
package com.raltenia.core.database.utils;

import com.raltenia.core.database.entity.JoinTableEntity;
import com.raltenia.core.database.entity.JoinTableList;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.kymjs.kjframe.database.utils.TableInfo;

public class AnnotationUtil {
    //get方法的格式
    private static final String getMethod="get%s";
    //set方法的格式
    private static final String setMethod="set%s";
    //保存所有的JoinTable对象和属性名
    private static final Map<Class<?>,List<JoinTableEntity>> joinTableMap=new HashMap<Class<?>, List<JoinTableEntity>>();

    /** 根据反射取出所有关系表的属性的值*/
    public static List<JoinTableList> joinTableUtil(List objs){
        //如果对象是空的话直接结束方法
        if(objs==null||objs.size()==0)
            return null;
        //以第一个对象的类型作为集合中所有对象的类型
        Class<?> cls=objs.get(0).getClass();
        //获取所有带有JoinTable注解的属性
        List<JoinTableEntity>list=getJoinTableEntity(cls);
        // Maps a field name to the distinct values its getter returned across all objects;
        // duplicates collapse in the HashSet, and a null return is kept as a null element.
        Map<String,Set<Object>>map=new HashMap<>();
        List<JoinTableList>resutList=new ArrayList<>();
       try {
           //遍历集合中的对象
           for(Object obj : objs){
               //判断当前对象是否为空
               if(obj!=null){
                   //遍历所有带有jointable注解的属性
                   for(JoinTableEntity jt:list){
                       //获取集合
                       Set<Object>set=map.get(jt.getFieldName());
                       //判断集合是否为空
                       if(set==null){
                           set=new HashSet<>();
                           map.put(jt.getFieldName(),set);
                           // One JoinTableList per annotated field is added, on the first object
                           // that reaches that field, and every one of them is built with this
                           // same shared map.
                           resutList.add(new JoinTableList(jt,map));
                       }
                       //获取关系表中的数据
                       set.add(jt.getGetMethod().invoke(obj));
                   }
               }
           }
       }catch (Exception e){
           // Any reflection failure ends the scan, and the lists gathered so far are still
           // returned.
           e.printStackTrace();
       }
        return resutList;
    }

    /** 首字母大写*/
    private static String initcap(String str) {
        char[] ch = str.toCharArray();
        if (ch[0] >= 'a' && ch[0] <= 'z') {
            // Subtracting 32 turns a lowercase ASCII letter into uppercase, e.g. 'n' (110) becomes
            // 'N' (78), so name gives getName and setName; other first characters are kept, and an
            // empty string throws ArrayIndexOutOfBoundsException.
            ch[0] = (char) (ch[0] - 32);
        }
        return new String(ch);
    }
    /**  获取list和set集合的泛型类型*/
    private static Class<?>getCls(Field field){
        // Non-collection fields return their own type; List and Set fields return their element
        // class parsed from the generic type's text, or null when that cannot be resolved.
        Class<?>cls=field.getType();
        //判断是否是list类型
        if(List.class.equals(cls)){
            String type=field.getGenericType().toString();
            // For List<Foo> the generic type prints as java.util.List<pkg.Foo>; cutting the
            // 15-character prefix java.util.List< and the closing > leaves pkg.Foo for
            // Class.forName.
            type=type.substring(15,type.length()-1);
            if("".equals(type)){
                cls=null;
            }else{
                try {
                    cls=Class.forName(type);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    cls=null;
                }
            }
        }else if(Set.class.equals(cls)){
            String type=field.getGenericType().toString();
            // Same parsing as for List, but the prefix java.util.Set< is 14 characters long.
            type=type.substring(14,type.length()-1);
            if("".equals(type)){
                cls=null;
            }else{
                try {
                    cls=Class.forName(type);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    cls=null;
                }
            }
        }
        return cls;
    }
    /**
     * 获取所有的jointable注解的属性
     * @param cls 实体类
     * @return 带有注解的属性信息列表
     */
    private static List<JoinTableEntity> getJoinTableEntity(Class<?> cls){
        // Results are cached per class in joinTableMap; a class that declares no fields is never
        // stored, so it is scanned again on each call.
        List<JoinTableEntity> list=joinTableMap.get(cls);
        //从映射中获取数据
        if(list!=null)
            return list;
        //获取所有的属性
        Field[] fields=cls.getDeclaredFields();
        //判断属性是否为空
        if(fields==null||fields.length==0)
            return null;
        // Only fields declared on cls itself are scanned, not inherited ones; a missing getter or
        // setter throws, ends the loop, and the entries found before it are still cached.
        try {
            //创建数组
            list=new ArrayList<>();
            //属性是否为list集合
            boolean isList=false;
            //遍历所有属性
            for(Field field:fields){
                // Stays null when neither the annotation nor a resolvable element type supplies a
                // table name.
                String table=null;
                //获取到注解jointtable
                JoinTable joinTable=field.getAnnotation(JoinTable.class);
                //判断注解是否为空
                if(joinTable!=null){
                    //根据注解获我要关联的表名
                    if(!"".equals(joinTable.table())){
                        table=joinTable.table();
                    }else{
                        //注解中没有提供表名时根据属性的泛型类型取出表名
                        Class<?>c=getCls(field);
                        //判断是否成功获取类型
                        if(c!=null){
                            //尝试获取表名
                            table= TableInfo.get(c).getTableName();
                        }
                    }
                    //获取该属性的set方法对象
                    Method setM=cls.getMethod(String.format(setMethod,initcap(field.getName())),field.getType());
                    //判断字段类型为list类型
                    isList=List.class.equals(field.getType());
                    //创建我关联的实体类
                    JoinTableEntity jt=new JoinTableEntity(table,joinTable.value(),field.getName(),getCls(field),setM,isList);
                    //获取关联属性的get方法对象
                    Method getM=cls.getMethod(String.format(getMethod,initcap(jt.getField())));
                    //设置get方法
                    jt.setGetMethod(getM);
                    // The column matched in the related table defaults to the annotation's value
                    // when its field attribute is empty.
                    if("".equals(joinTable.field())){
                        jt.setOtherField(joinTable.value());
                    }else{
                        jt.setOtherField(joinTable.field());
                    }
                    //添加到集合
                    list.add(jt);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //添加到集合中（以便下一次使用
        joinTableMap.put(cls,list);
        return list;
    }
}
