package calrarel;

import unnamed.TerrainMidlet;
import unnamed.a;
import unnamed.af;
import unnamed.ag;
import unnamed.ah;
import unnamed.ai;
import unnamed.au;
import unnamed.b;
import unnamed.bd;
import unnamed.be;
import unnamed.bh;
import unnamed.bj;
import unnamed.bn;
import unnamed.bp;
import unnamed.bv;
import unnamed.by;
import unnamed.ca;
import unnamed.cd;
import unnamed.cg;
import unnamed.ch;
import unnamed.ci;
import unnamed.ck;
import unnamed.co;
import unnamed.cs;
import unnamed.cu;
import unnamed.cw;
import unnamed.cx;
import unnamed.d;
import unnamed.dd;
import unnamed.de;
import unnamed.df;
import unnamed.dg;
import unnamed.dh;
import unnamed.di;
import unnamed.dk;
import unnamed.dm;
import unnamed.dn;
import unnamed.do_;
import unnamed.dp;
import unnamed.eb;
import unnamed.ec;
import unnamed.ed;
import unnamed.ef;
import unnamed.eh;
import unnamed.ei;
import unnamed.ej;
import unnamed.el;
import unnamed.eo;
import unnamed.ep;
import unnamed.eq;
import unnamed.er;
import unnamed.ew;
import unnamed.ez;
import unnamed.fc;
import unnamed.fd;
import unnamed.fg;
import unnamed.fi;
import unnamed.fj;
import unnamed.fk;
import unnamed.fq;
import unnamed.fr;
import unnamed.fs;
import unnamed.ft;
import unnamed.g;
import unnamed.gf;
import unnamed.gl;
import unnamed.gp;
import unnamed.gq;
import unnamed.gt;
import unnamed.gv;
import unnamed.gz;
import unnamed.hb;
import unnamed.hh;
import unnamed.hk;
import unnamed.hn;
import unnamed.hq;
import unnamed.ht;
import unnamed.hu;
import unnamed.hv;
import unnamed.hx;
import unnamed.ib;
import unnamed.if_;
import unnamed.ih;
import unnamed.ij;
import unnamed.ik;
import unnamed.in;
import unnamed.ir;
import unnamed.is;
import unnamed.it;
import unnamed.iu;
import unnamed.iv;
import unnamed.iw;
import unnamed.iy;
import unnamed.ja;
import unnamed.jb;
import unnamed.jc;
import unnamed.jd;
import unnamed.jq;
import unnamed.jr;
import unnamed.js;
import unnamed.ju;
import unnamed.jw;
import unnamed.jx;
import unnamed.jy;
import unnamed.ka;
import unnamed.kd;
import unnamed.ke;
import unnamed.kf;
import unnamed.kg;
import unnamed.kl;
import unnamed.ko;
import unnamed.ks;
import unnamed.kt;
import unnamed.kw;
import unnamed.ky;
import unnamed.kz;
import unnamed.la;
import unnamed.lh;
import unnamed.lo;
import unnamed.lr;
import unnamed.n;
import unnamed.w;

/**
 * Holds only static dispatch methods, and being abstract it cannot be instantiated directly. Each
 * method maps a class-name string to a direct static call, so every reachable class must be
 * imported and named in a branch. A class with no branch cannot be reached through here at all.
 */
public abstract class ClassManager {
	
	
	/**
	 * Runs staticClinitSuperClone() on the one class whose simple name equals classname. Names are
	 * taken from package unnamed, plus TerrainMidlet. A name with no branch is ignored without any
	 * error or return value, so a typo in the caller fails quietly. A null classname throws
	 * NullPointerException at the first comparison, before any class is touched. Each call handles
	 * exactly one class. Nothing here fixes an order across several classes, so any required order
	 * is up to the caller. Supporting a new class needs an import, a branch here, and a matching
	 * branch in cleanClass.
	 */
	public static void reinitClass(String classname){
		// The string is compared to each simple name in turn with String.equals, so matching is
		// exact and case-sensitive. "a" runs a.staticClinitSuperClone(), while "unnamed.a" or "A"
		// match nothing. The names "do" and "if" are Java keywords and cannot be class
		// identifiers, so those strings route to do_ and if_. Callers must pass the keyword
		// spelling, not the underscored class name, and "do_" matches no branch. No two branches
		// share a string, so the order of checks only affects how many comparisons run before a
		// hit. Since "lr" is checked last, it pays for every earlier equals call.
		if(classname.equals("a")){				a.staticClinitSuperClone();
		}else if(classname.equals("af")){		af.staticClinitSuperClone();
		}else if(classname.equals("ag")){		ag.staticClinitSuperClone();
		}else if(classname.equals("ah")){		ah.staticClinitSuperClone();
		}else if(classname.equals("ai")){		ai.staticClinitSuperClone();
		}else if(classname.equals("au")){		au.staticClinitSuperClone();
		}else if(classname.equals("b")){		b.staticClinitSuperClone();
		}else if(classname.equals("bd")){		bd.staticClinitSuperClone();
		}else if(classname.equals("be")){		be.staticClinitSuperClone();
		}else if(classname.equals("bh")){		bh.staticClinitSuperClone();
		}else if(classname.equals("bj")){		bj.staticClinitSuperClone();
		}else if(classname.equals("bn")){		bn.staticClinitSuperClone();
		}else if(classname.equals("bp")){		bp.staticClinitSuperClone();
		}else if(classname.equals("bv")){		bv.staticClinitSuperClone();
		}else if(classname.equals("by")){		by.staticClinitSuperClone();
		}else if(classname.equals("ca")){		ca.staticClinitSuperClone();
		}else if(classname.equals("cd")){		cd.staticClinitSuperClone();
		}else if(classname.equals("cg")){		cg.staticClinitSuperClone();
		}else if(classname.equals("ch")){		ch.staticClinitSuperClone();
		}else if(classname.equals("ci")){		ci.staticClinitSuperClone();
		}else if(classname.equals("ck")){		ck.staticClinitSuperClone();
		}else if(classname.equals("co")){		co.staticClinitSuperClone();
		}else if(classname.equals("cs")){		cs.staticClinitSuperClone();
		}else if(classname.equals("cu")){		cu.staticClinitSuperClone();
		}else if(classname.equals("cw")){		cw.staticClinitSuperClone();
		}else if(classname.equals("cx")){		cx.staticClinitSuperClone();
		}else if(classname.equals("d")){		d.staticClinitSuperClone();
		}else if(classname.equals("dd")){		dd.staticClinitSuperClone();
		}else if(classname.equals("de")){		de.staticClinitSuperClone();
		}else if(classname.equals("df")){		df.staticClinitSuperClone();
		}else if(classname.equals("dg")){		dg.staticClinitSuperClone();
		}else if(classname.equals("dh")){		dh.staticClinitSuperClone();
		}else if(classname.equals("di")){		di.staticClinitSuperClone();
		}else if(classname.equals("dk")){		dk.staticClinitSuperClone();
		}else if(classname.equals("dm")){		dm.staticClinitSuperClone();
		}else if(classname.equals("dn")){		dn.staticClinitSuperClone();
		}else if(classname.equals("do")){		do_.staticClinitSuperClone();
		}else if(classname.equals("dp")){		dp.staticClinitSuperClone();
		}else if(classname.equals("eb")){		eb.staticClinitSuperClone();
		}else if(classname.equals("ec")){		ec.staticClinitSuperClone();
		}else if(classname.equals("ed")){		ed.staticClinitSuperClone();
		}else if(classname.equals("ef")){		ef.staticClinitSuperClone();
		}else if(classname.equals("eh")){		eh.staticClinitSuperClone();
		}else if(classname.equals("ei")){		ei.staticClinitSuperClone();
		}else if(classname.equals("ej")){		ej.staticClinitSuperClone();
		}else if(classname.equals("el")){		el.staticClinitSuperClone();
		}else if(classname.equals("eo")){		eo.staticClinitSuperClone();
		}else if(classname.equals("ep")){		ep.staticClinitSuperClone();
		}else if(classname.equals("eq")){		eq.staticClinitSuperClone();
		}else if(classname.equals("er")){		er.staticClinitSuperClone();
		}else if(classname.equals("ew")){		ew.staticClinitSuperClone();
		}else if(classname.equals("ez")){		ez.staticClinitSuperClone();
		}else if(classname.equals("fc")){		fc.staticClinitSuperClone();
		}else if(classname.equals("fd")){		fd.staticClinitSuperClone();
		}else if(classname.equals("fg")){		fg.staticClinitSuperClone();
		}else if(classname.equals("fi")){		fi.staticClinitSuperClone();
		}else if(classname.equals("fj")){		fj.staticClinitSuperClone();
		}else if(classname.equals("g")){		g.staticClinitSuperClone();
		}else if(classname.equals("n")){    	n.staticClinitSuperClone();
		}else if(classname.equals("TerrainMidlet")){	TerrainMidlet.staticClinitSuperClone();
		}else if(classname.equals("w")){				w.staticClinitSuperClone();
		}else if(classname.equals("fk")){				fk.staticClinitSuperClone();
		}else if(classname.equals("fq")){				fq.staticClinitSuperClone();
		}else if(classname.equals("fr")){				fr.staticClinitSuperClone();
		}else if(classname.equals("fs")){				fs.staticClinitSuperClone();
		}else if(classname.equals("ft")){				ft.staticClinitSuperClone();
		}else if(classname.equals("gf")){				gf.staticClinitSuperClone();
		}else if(classname.equals("gl")){				gl.staticClinitSuperClone();
		}else if(classname.equals("gp")){				gp.staticClinitSuperClone();
		}else if(classname.equals("gq")){				gq.staticClinitSuperClone();
		}else if(classname.equals("gt")){				gt.staticClinitSuperClone();
		}else if(classname.equals("gv")){				gv.staticClinitSuperClone();
		}else if(classname.equals("gz")){				gz.staticClinitSuperClone();
		}else if(classname.equals("hb")){				hb.staticClinitSuperClone();
		}else if(classname.equals("hh")){				hh.staticClinitSuperClone();
		}else if(classname.equals("hk")){				hk.staticClinitSuperClone();
		}else if(classname.equals("hn")){				hn.staticClinitSuperClone();
		}else if(classname.equals("hq")){				hq.staticClinitSuperClone();
		}else if(classname.equals("ht")){				ht.staticClinitSuperClone();
		}else if(classname.equals("hu")){				hu.staticClinitSuperClone();
		}else if(classname.equals("hv")){				hv.staticClinitSuperClone();
		}else if(classname.equals("hx")){				hx.staticClinitSuperClone();
		}else if(classname.equals("ib")){				ib.staticClinitSuperClone();
		}else if(classname.equals("if")){				if_.staticClinitSuperClone();
		}else if(classname.equals("ih")){				ih.staticClinitSuperClone();
		}else if(classname.equals("ij")){				ij.staticClinitSuperClone();
		}else if(classname.equals("ik")){				ik.staticClinitSuperClone();
		}else if(classname.equals("in")){				in.staticClinitSuperClone();
		}else if(classname.equals("ir")){				ir.staticClinitSuperClone();
		}else if(classname.equals("is")){				is.staticClinitSuperClone();
		}else if(classname.equals("it")){				it.staticClinitSuperClone();
		}else if(classname.equals("iu")){				iu.staticClinitSuperClone();
		}else if(classname.equals("iv")){				iv.staticClinitSuperClone();
		}else if(classname.equals("iw")){				iw.staticClinitSuperClone();
		}else if(classname.equals("iy")){				iy.staticClinitSuperClone();
		}else if(classname.equals("ja")){				ja.staticClinitSuperClone();
		}else if(classname.equals("jb")){				jb.staticClinitSuperClone();
		}else if(classname.equals("jc")){				jc.staticClinitSuperClone();
		}else if(classname.equals("jd")){				jd.staticClinitSuperClone();
		}else if(classname.equals("jq")){				jq.staticClinitSuperClone();
		}else if(classname.equals("jr")){				jr.staticClinitSuperClone();
		}else if(classname.equals("js")){				js.staticClinitSuperClone();
		}else if(classname.equals("ju")){				ju.staticClinitSuperClone();
		}else if(classname.equals("jw")){				jw.staticClinitSuperClone();
		}else if(classname.equals("jx")){				jx.staticClinitSuperClone();
		}else if(classname.equals("jy")){				jy.staticClinitSuperClone();
		}else if(classname.equals("ka")){				ka.staticClinitSuperClone();
		}else if(classname.equals("kd")){				kd.staticClinitSuperClone();
		}else if(classname.equals("ke")){				ke.staticClinitSuperClone();
		}else if(classname.equals("kf")){				kf.staticClinitSuperClone();
		}else if(classname.equals("kg")){				kg.staticClinitSuperClone();
		}else if(classname.equals("kl")){				kl.staticClinitSuperClone();
		}else if(classname.equals("ko")){				ko.staticClinitSuperClone();
		}else if(classname.equals("ks")){				ks.staticClinitSuperClone();
		}else if(classname.equals("kt")){				kt.staticClinitSuperClone();
		}else if(classname.equals("kw")){				kw.staticClinitSuperClone();
		}else if(classname.equals("ky")){				ky.staticClinitSuperClone();
		}else if(classname.equals("kz")){				kz.staticClinitSuperClone();
		}else if(classname.equals("la")){				la.staticClinitSuperClone();
		}else if(classname.equals("lh")){				lh.staticClinitSuperClone();
		}else if(classname.equals("lo")){				lo.staticClinitSuperClone();
		}else if(classname.equals("lr")){				lr.staticClinitSuperClone();
		}
	}
	/**
	 * Runs staticSuperCleaningRoutine() on the one class whose simple name equals classname. It
	 * uses the same name rules as reinitClass: exact simple names, "do" and "if" for do_ and if_,
	 * and "TerrainMidlet" spelled in full. Unknown names do nothing and null throws. This method
	 * does not call reinitClass, so any pairing of the two calls for one class is left to the
	 * caller.
	 */
	public static void cleanClass(String classname){
		// This chain must list exactly the same names, with the same do_ and if_ mapping, as the
		// chain in reinitClass. A class added to one method but not the other would be handled by
		// one method and silently skipped by the other. As in reinitClass, a null classname throws
		// NullPointerException on the first equals call. An unmatched name returns without calling
		// anything.
		if(classname.equals("a")){				a.staticSuperCleaningRoutine();
		}else if(classname.equals("af")){		af.staticSuperCleaningRoutine();
		}else if(classname.equals("ag")){		ag.staticSuperCleaningRoutine();
		}else if(classname.equals("ah")){		ah.staticSuperCleaningRoutine();
		}else if(classname.equals("ai")){		ai.staticSuperCleaningRoutine();
		}else if(classname.equals("au")){		au.staticSuperCleaningRoutine();
		}else if(classname.equals("b")){		b.staticSuperCleaningRoutine();
		}else if(classname.equals("bd")){		bd.staticSuperCleaningRoutine();
		}else if(classname.equals("be")){		be.staticSuperCleaningRoutine();
		}else if(classname.equals("bh")){		bh.staticSuperCleaningRoutine();
		}else if(classname.equals("bj")){		bj.staticSuperCleaningRoutine();
		}else if(classname.equals("bn")){		bn.staticSuperCleaningRoutine();
		}else if(classname.equals("bp")){		bp.staticSuperCleaningRoutine();
		}else if(classname.equals("bv")){		bv.staticSuperCleaningRoutine();
		}else if(classname.equals("by")){		by.staticSuperCleaningRoutine();
		}else if(classname.equals("ca")){		ca.staticSuperCleaningRoutine();
		}else if(classname.equals("cd")){		cd.staticSuperCleaningRoutine();
		}else if(classname.equals("cg")){		cg.staticSuperCleaningRoutine();
		}else if(classname.equals("ch")){		ch.staticSuperCleaningRoutine();
		}else if(classname.equals("ci")){		ci.staticSuperCleaningRoutine();
		}else if(classname.equals("ck")){		ck.staticSuperCleaningRoutine();
		}else if(classname.equals("co")){		co.staticSuperCleaningRoutine();
		}else if(classname.equals("cs")){		cs.staticSuperCleaningRoutine();
		}else if(classname.equals("cu")){		cu.staticSuperCleaningRoutine();
		}else if(classname.equals("cw")){		cw.staticSuperCleaningRoutine();
		}else if(classname.equals("cx")){		cx.staticSuperCleaningRoutine();
		}else if(classname.equals("d")){		d.staticSuperCleaningRoutine();
		}else if(classname.equals("dd")){		dd.staticSuperCleaningRoutine();
		}else if(classname.equals("de")){		de.staticSuperCleaningRoutine();
		}else if(classname.equals("df")){		df.staticSuperCleaningRoutine();
		}else if(classname.equals("dg")){		dg.staticSuperCleaningRoutine();
		}else if(classname.equals("dh")){		dh.staticSuperCleaningRoutine();
		}else if(classname.equals("di")){		di.staticSuperCleaningRoutine();
		}else if(classname.equals("dk")){		dk.staticSuperCleaningRoutine();
		}else if(classname.equals("dm")){		dm.staticSuperCleaningRoutine();
		}else if(classname.equals("dn")){		dn.staticSuperCleaningRoutine();
		}else if(classname.equals("do")){		do_.staticSuperCleaningRoutine();
		}else if(classname.equals("dp")){		dp.staticSuperCleaningRoutine();
		}else if(classname.equals("eb")){		eb.staticSuperCleaningRoutine();
		}else if(classname.equals("ec")){		ec.staticSuperCleaningRoutine();
		}else if(classname.equals("ed")){		ed.staticSuperCleaningRoutine();
		}else if(classname.equals("ef")){		ef.staticSuperCleaningRoutine();
		}else if(classname.equals("eh")){		eh.staticSuperCleaningRoutine();
		}else if(classname.equals("ei")){		ei.staticSuperCleaningRoutine();
		}else if(classname.equals("ej")){		ej.staticSuperCleaningRoutine();
		}else if(classname.equals("el")){		el.staticSuperCleaningRoutine();
		}else if(classname.equals("eo")){		eo.staticSuperCleaningRoutine();
		}else if(classname.equals("ep")){		ep.staticSuperCleaningRoutine();
		}else if(classname.equals("eq")){		eq.staticSuperCleaningRoutine();
		}else if(classname.equals("er")){		er.staticSuperCleaningRoutine();
		}else if(classname.equals("ew")){		ew.staticSuperCleaningRoutine();
		}else if(classname.equals("ez")){		ez.staticSuperCleaningRoutine();
		}else if(classname.equals("fc")){		fc.staticSuperCleaningRoutine();
		}else if(classname.equals("fd")){		fd.staticSuperCleaningRoutine();
		}else if(classname.equals("fg")){		fg.staticSuperCleaningRoutine();
		}else if(classname.equals("fi")){		fi.staticSuperCleaningRoutine();
		}else if(classname.equals("fj")){		fj.staticSuperCleaningRoutine();
		}else if(classname.equals("g")){		g.staticSuperCleaningRoutine();
		}else if(classname.equals("n")){    	n.staticSuperCleaningRoutine();
		}else if(classname.equals("TerrainMidlet")){	TerrainMidlet.staticSuperCleaningRoutine();
		}else if(classname.equals("w")){				w.staticSuperCleaningRoutine();
		}else if(classname.equals("fk")){				fk.staticSuperCleaningRoutine();
		}else if(classname.equals("fq")){				fq.staticSuperCleaningRoutine();
		}else if(classname.equals("fr")){				fr.staticSuperCleaningRoutine();
		}else if(classname.equals("fs")){				fs.staticSuperCleaningRoutine();
		}else if(classname.equals("ft")){				ft.staticSuperCleaningRoutine();
		}else if(classname.equals("gf")){				gf.staticSuperCleaningRoutine();
		}else if(classname.equals("gl")){				gl.staticSuperCleaningRoutine();
		}else if(classname.equals("gp")){				gp.staticSuperCleaningRoutine();
		}else if(classname.equals("gq")){				gq.staticSuperCleaningRoutine();
		}else if(classname.equals("gt")){				gt.staticSuperCleaningRoutine();
		}else if(classname.equals("gv")){				gv.staticSuperCleaningRoutine();
		}else if(classname.equals("gz")){				gz.staticSuperCleaningRoutine();
		}else if(classname.equals("hb")){				hb.staticSuperCleaningRoutine();
		}else if(classname.equals("hh")){				hh.staticSuperCleaningRoutine();
		}else if(classname.equals("hk")){				hk.staticSuperCleaningRoutine();
		}else if(classname.equals("hn")){				hn.staticSuperCleaningRoutine();
		}else if(classname.equals("hq")){				hq.staticSuperCleaningRoutine();
		}else if(classname.equals("ht")){				ht.staticSuperCleaningRoutine();
		}else if(classname.equals("hu")){				hu.staticSuperCleaningRoutine();
		}else if(classname.equals("hv")){				hv.staticSuperCleaningRoutine();
		}else if(classname.equals("hx")){				hx.staticSuperCleaningRoutine();
		}else if(classname.equals("ib")){				ib.staticSuperCleaningRoutine();
		}else if(classname.equals("if")){				if_.staticSuperCleaningRoutine();
		}else if(classname.equals("ih")){				ih.staticSuperCleaningRoutine();
		}else if(classname.equals("ij")){				ij.staticSuperCleaningRoutine();
		}else if(classname.equals("ik")){				ik.staticSuperCleaningRoutine();
		}else if(classname.equals("in")){				in.staticSuperCleaningRoutine();
		}else if(classname.equals("ir")){				ir.staticSuperCleaningRoutine();
		}else if(classname.equals("is")){				is.staticSuperCleaningRoutine();
		}else if(classname.equals("it")){				it.staticSuperCleaningRoutine();
		}else if(classname.equals("iu")){				iu.staticSuperCleaningRoutine();
		}else if(classname.equals("iv")){				iv.staticSuperCleaningRoutine();
		}else if(classname.equals("iw")){				iw.staticSuperCleaningRoutine();
		}else if(classname.equals("iy")){				iy.staticSuperCleaningRoutine();
		}else if(classname.equals("ja")){				ja.staticSuperCleaningRoutine();
		}else if(classname.equals("jb")){				jb.staticSuperCleaningRoutine();
		}else if(classname.equals("jc")){				jc.staticSuperCleaningRoutine();
		}else if(classname.equals("jd")){				jd.staticSuperCleaningRoutine();
		}else if(classname.equals("jq")){				jq.staticSuperCleaningRoutine();
		}else if(classname.equals("jr")){				jr.staticSuperCleaningRoutine();
		}else if(classname.equals("js")){				js.staticSuperCleaningRoutine();
		}else if(classname.equals("ju")){				ju.staticSuperCleaningRoutine();
		}else if(classname.equals("jw")){				jw.staticSuperCleaningRoutine();
		}else if(classname.equals("jx")){				jx.staticSuperCleaningRoutine();
		}else if(classname.equals("jy")){				jy.staticSuperCleaningRoutine();
		}else if(classname.equals("ka")){				ka.staticSuperCleaningRoutine();
		}else if(classname.equals("kd")){				kd.staticSuperCleaningRoutine();
		}else if(classname.equals("ke")){				ke.staticSuperCleaningRoutine();
		}else if(classname.equals("kf")){				kf.staticSuperCleaningRoutine();
		}else if(classname.equals("kg")){				kg.staticSuperCleaningRoutine();
		}else if(classname.equals("kl")){				kl.staticSuperCleaningRoutine();
		}else if(classname.equals("ko")){				ko.staticSuperCleaningRoutine();
		}else if(classname.equals("ks")){				ks.staticSuperCleaningRoutine();
		}else if(classname.equals("kt")){				kt.staticSuperCleaningRoutine();
		}else if(classname.equals("kw")){				kw.staticSuperCleaningRoutine();
		}else if(classname.equals("ky")){				ky.staticSuperCleaningRoutine();
		}else if(classname.equals("kz")){				kz.staticSuperCleaningRoutine();
		}else if(classname.equals("la")){				la.staticSuperCleaningRoutine();
		}else if(classname.equals("lh")){				lh.staticSuperCleaningRoutine();
		}else if(classname.equals("lo")){				lo.staticSuperCleaningRoutine();
		}else if(classname.equals("lr")){				lr.staticSuperCleaningRoutine();
		}
	}
	
	

}
